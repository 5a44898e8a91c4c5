package unnamed;

/**
 * Describes an array type.
 */
interface ArrayTypeDescriptor<T> {

  /**
   * @return The name of this array type.
   */
  String getTypeName();

  /**
   * @return The element size.
   */
  int getElementSize();

  /**
   * Creates a new array of the type which this descriptor describes.
   *
   * @param size Size of new array.
   * @return Array of specified size.
   */
  public Object newArray(int size);

  /**
   * @param obj An array of the described type.
   * @return An index for the given array.
   */
  public int indexOf(Object obj);
}
