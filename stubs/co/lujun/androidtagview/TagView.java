// Stand-in for co.lujun.androidtagview.TagView of AndroidTagView (co.lujun.androidtagview, not served).
package co.lujun.androidtagview;

public class TagView {
}
