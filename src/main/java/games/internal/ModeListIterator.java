/*
 * The base list iterator for read-only lists: add, set and remove all end in
 * UnsupportedOperationException, whatever the mode. The mode only chooses which helper remove
 * calls before throwing.
 */
package games.internal;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class ModeListIterator implements ListIterator, Iterator {
   public final int mode;

   public ModeListIterator(int mode) {
      this.mode = mode;
   }

   public final void throwRemoveFirst() {
      throw new UnsupportedOperationException();
   }

   public final void throwRemoveSecond() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void add(Object element) {
      switch (this.mode) {
         case 0:
            throw new UnsupportedOperationException();
         default:
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public final void remove() {
      switch (this.mode) {
         case 0:
            this.throwRemoveFirst();
            // throwRemoveFirst always throws, so throw null is never reached and only marks that
            // this branch cannot fall through.
            throw null;
         default:
            this.throwRemoveSecond();
            throw null;
      }
   }

   @Override
   public final void set(Object element) {
      switch (this.mode) {
         case 0:
            throw new UnsupportedOperationException();
         default:
            throw new UnsupportedOperationException();
      }
   }
}
