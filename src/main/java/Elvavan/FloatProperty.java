package Elvavan;

/**
 * Accessor for a float value held by objects of type T.
 */
public abstract class FloatProperty<T> {
    /**
     * @param name The name of this property; it is not stored.
     */
    public FloatProperty(String name) { }

    /**
     * Sets the float value on the specified object.
     */
    public abstract void setValue(T object, float value);

    /**
     * Returns the value of the property with which the specified object is associated.
     */
    public abstract float getValue(T object);
}
