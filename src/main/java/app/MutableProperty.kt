/*
 * Extends a read-only property with a setter that is both a callback and a getter.
 */
package app

interface MutableProperty<V> : ReadOnlyProperty<V> {

    interface Setter<V> : Callback<Unit>, ReadOnlyProperty.Getter<V>

    val setter: Setter<V>
}
