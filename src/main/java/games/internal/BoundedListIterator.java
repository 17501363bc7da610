/*
 * A read-only list iterator over positions 0 to size, with elements supplied by index through the
 * subclass's elementAt. The cursor sits between elements: next reads at the cursor and then
 * advances, and previous steps back and then reads. The superclass is built with mode 0 and
 * rejects add, set and remove.
 */
package games.internal;

import java.util.NoSuchElementException;

import screen.Preconditions;

public abstract class BoundedListIterator extends ModeListIterator {
   public final int size;
   public int cursor;

   public BoundedListIterator(int size, int cursor) {
      super(0);
      // The cursor may equal size, which places it after the last element, so the range 0 to size
      // is inclusive; with size 3, a cursor of 3 is accepted while 4 or -1 throws.
      if (cursor >= 0 && cursor <= size) {
         this.size = size;
         this.cursor = cursor;
      } else {
         throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(cursor, size, "index"));
      }
   }

   public abstract Object elementAt(int index);

   @Override
   public final boolean hasNext() {
      boolean result;
      if (this.cursor < this.size) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final boolean hasPrevious() {
      boolean result;
      if (this.cursor > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         int index = this.cursor;
         this.cursor = index + 1;
         return this.elementAt(index);
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public final int nextIndex() {
      return this.cursor;
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         int index = this.cursor - 1;
         this.cursor = index;
         return this.elementAt(index);
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public final int previousIndex() {
      // At cursor 0 this returns -1, the ListIterator value for having no previous element.
      return this.cursor - 1;
   }
}
