/*
 * Binds BoundedListIterator to an ImmutableList, fixing the size when it is created and reading
 * each element through the list's get.
 */
package games.internal;

public final class ImmutableListIterator extends BoundedListIterator {
   public final ImmutableList list;

   public ImmutableListIterator(ImmutableList list, int index) {
      super(list.size(), index);
      this.list = list;
   }

   @Override
   public final Object elementAt(int index) {
      return this.list.get(index);
   }
}
