/*
 * A list builder that allocates lazily: holder is null when empty, the lone element when there is
 * one, and from two elements on an ArrayList that later appends mutate.
 */
package unnamed

@JvmInline
value class ListAccumulator<E>(private val holder: Any? = null) {

    // 没有元素时为 null，只有一个元素时为该元素本身，多个元素时为 ArrayList
    @Suppress("UNCHECKED_CAST")
    fun append(element: E): ListAccumulator<E> =
        if (holder == null) {
            ListAccumulator(element)
        } else if (holder is ArrayList<*>) {
            (holder as ArrayList<E>).add(element)
            ListAccumulator(holder)
        } else {
            val result = ArrayList<Any?>(4) 
            result.add(holder)
            result.add(element)
            ListAccumulator(result)
        }

}
