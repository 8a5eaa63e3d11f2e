/*
 * Lists the three anchor positions an AnchoredDraggableState snaps between.
 */
package io.github.jalvolix.draggableswitch

enum class Anchor {
    Start,
    Center,
    End
}
