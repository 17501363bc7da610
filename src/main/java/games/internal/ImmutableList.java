/*
 * The base of a read-only, random-access list. Subclasses supply size and get, and this class
 * builds equality, hashing, searching, sublists and iterators on those two methods. Every mutator
 * throws UnsupportedOperationException. Sublists are ImmutableSubList views onto the same list,
 * and iterators are ImmutableListIterator instances that read through get.
 */
package games.internal;

import com.google.android.gms.internal.games.ImmutableCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import screen.Preconditions;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
   /**
    * A single iterator shared by every empty list, built over RegularImmutableList.EMPTY at
    * position 0.
    */
   public static final ImmutableListIterator EMPTY_ITERATOR;

   static {
      EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);
   }

   public final void add(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   public final boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException();
   }

   /**
    * Copies the elements into target starting at index 0 and returns the count; target needs at
    * least size slots, or an ArrayIndexOutOfBoundsException is thrown partway through.
    */
   @Override
   public int copyTo(Object[] target) {
      int size = this.size();

      for(int i = 0; i < size; ++i) {
         target[i] = this.get(i);
      }

      return size;
   }

   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof List) {
         List otherList = (List)other;
         int size = this.size();
         if (size != otherList.size()) {
            return false;
         } else if (otherList instanceof RandomAccess) {
            for(int i = 0; i < size; ++i) {
               Object own = this.get(i);
               Object theirs = otherList.get(i);
               // Identity or equals counts as a match, so two nulls match, while a null element
               // here against a non-null element there ends in false.
               if (own != theirs && (own == null || !own.equals(theirs))) {
                  return false;
               }
            }

            return true;
         } else {
            BoundedListIterator ownIterator = this.listIterator(0);
            Iterator otherIterator = otherList.iterator();

            Object own;
            Object theirs;
            // Each pass advances both iterators and continues only while the pair matches, and a
            // mismatch falls through to false. Since the sizes are already equal, the result is
            // true only when both iterators run out together.
            do {
               if (!ownIterator.hasNext()) {
                  return !otherIterator.hasNext();
               }
            } while(otherIterator.hasNext() && ((own = ownIterator.next()) == (theirs = otherIterator.next()) || own != null && own.equals(theirs)));

            return false;
         }
      } else {
         return false;
      }
   }

   public final int hashCode() {
      int size = this.size();
      int hash = 1;

      for(int i = 0; i < size; ++i) {
         // Follows the List.hashCode formula: for elements hashing to 2 and 3, the result is
         // (1*31+2)*31+3 = 1026.
         hash = hash * 31 + this.get(i).hashCode();
      }

      return hash;
   }

   public final int indexOf(Object element) {
      // A null argument returns -1 without scanning, so contains(null) is always false.
      if (element == null) {
         return -1;
      } else {
         int size = this.size();

         for(int i = 0; i < size; ++i) {
            if (element.equals(this.get(i))) {
               return i;
            }
         }

         return -1;
      }
   }

   public final int lastIndexOf(Object element) {
      if (element == null) {
         return -1;
      } else {
         for(int i = this.size() - 1; i >= 0; --i) {
            if (element.equals(this.get(i))) {
               return i;
            }
         }

         return -1;
      }
   }

   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   public final Object remove(int index) {
      throw new UnsupportedOperationException();
   }

   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   /**
    * After the bounds check, a full range returns this list and an empty range returns the shared
    * EMPTY. Any other range gives a view: subList(1, 3) on a 5-element list yields an
    * ImmutableSubList with offset 1 and length 2.
    */
   public ImmutableList subList(int fromIndex, int toIndex) {
      Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size());
      int length = toIndex - fromIndex;
      if (length == this.size()) {
         return this;
      } else {
         return (ImmutableList)(length == 0 ? RegularImmutableList.EMPTY : new ImmutableSubList(this, fromIndex, length));
      }
   }

   public final boolean contains(Object element) {
      boolean result;
      if (this.indexOf(element) >= 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final Iterator iterator() {
      return this.listIterator(0);
   }

   public final ImmutableListIterator listIterator(int index) {
      int size = this.size();
      // The index may equal size, which places the iterator after the last element.
      if (index >= 0 && index <= size) {
         // Empty lists reuse EMPTY_ITERATOR, and the check above has already forced the index to 0
         // for them.
         return this.isEmpty() ? EMPTY_ITERATOR : new ImmutableListIterator(this, index);
      } else {
         throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(index, size, "index"));
      }
   }
}
