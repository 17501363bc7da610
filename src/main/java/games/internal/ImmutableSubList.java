/*
 * A view of length elements of a parent ImmutableList, starting at offset, with no copying. Reads
 * and internal bounds map onto the parent. Nested sublists are taken from the parent directly, so
 * views never stack more than one level.
 */
package games.internal;

import screen.Preconditions;

public final class ImmutableSubList extends ImmutableList {
   public final transient int length;
   public final transient int offset;
   public final ImmutableList parent;

   public ImmutableSubList(ImmutableList parent, int offset, int length) {
      this.parent = parent;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final int internalEnd() {
      // Offsets add up through the parent chain: a parent at internal offset 2 with offset 3 and
      // length 4 covers the internal range 5 to 9.
      return this.parent.internalOffset() + this.offset + this.length;
   }

   @Override
   public final int internalOffset() {
      return this.parent.internalOffset() + this.offset;
   }

   @Override
   public final Object get(int index) {
      // The index is checked against the view's length before it is shifted, so an index past the
      // view is rejected even when the parent has an element there.
      Preconditions.checkElementIndex(index, this.length);
      return this.parent.get(index + this.offset);
   }

   @Override
   public final Object[] internalArray() {
      return this.parent.internalArray();
   }

   @Override
   public final ImmutableList subList(int fromIndex, int toIndex) {
      Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
      ImmutableList parent = this.parent;
      int offset = this.offset;
      // Shifting both ends by offset restates the range on the parent, so subList(1, 2) of a view
      // at offset 3 becomes parent.subList(4, 5).
      return parent.subList(fromIndex + offset, toIndex + offset);
   }

   @Override
   public final int size() {
      return this.length;
   }
}
