/*
 * Declares a closeable receive channel that also exposes its underlying channel.
 */
package app

@Channel
interface ChannelWrapper<E> : ChannelCloseable, ReceiveChannel<E> {
    fun getChannel(): ReceiveChannel<E>
}
