/*
 * An array-backed ImmutableList that uses the first count slots of array and keeps the given array
 * reference rather than copying it; internalArray hands back that same array. EMPTY is the shared
 * zero-length instance.
 */
package games.internal;

import java.util.Objects;

import screen.Preconditions;

public final class RegularImmutableList extends ImmutableList {
   public static final RegularImmutableList EMPTY;
   public final transient Object[] array;
   public final transient int count;

   static {
      EMPTY = new RegularImmutableList(new Object[0], 0);
   }

   public RegularImmutableList(Object[] array, int count) {
      this.array = array;
      this.count = count;
   }

   @Override
   public final int copyTo(Object[] target) {
      Object[] array = this.array;
      int count = this.count;
      // Copies count slots in one arraycopy, so target must hold at least count elements.
      System.arraycopy(array, 0, target, 0, count);
      return count;
   }

   @Override
   public final int internalEnd() {
      return this.count;
   }

   @Override
   public final int internalOffset() {
      return 0;
   }

   @Override
   public final Object get(int index) {
      Preconditions.checkElementIndex(index, this.count);
      // Indices outside 0 to count-1 are rejected, and a null slot throws NullPointerException, so
      // stored elements must be non-null.
      return Objects.requireNonNull(this.array[index]);
   }

   @Override
   public final Object[] internalArray() {
      return this.array;
   }

   @Override
   public final int size() {
      return this.count;
   }
}
