/*
 * The four states of a load, as plain values with no data attached.
 */
package unnamed

enum class LoadState {
    Complete,
    Loading,
    Fail,
    End
}
