/*
 * Connects an OrderChatTopContentFragment to its inflated view. The constructor fills the
 * fragment's view fields from required ids and routes debounced clicks on the send-link button to
 * clicksend(). unbind() nulls those fields and removes the listener. Calling it twice throws
 * IllegalStateException, because the first call clears the target.
 */
package easeui.ui.orderChat;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class OrderChatTopContentFragment_ViewBinding implements Unbinder {
  private OrderChatTopContentFragment target;

  /**
   * Kept only so unbind() can detach the listener from the send-link button.
   */
  private View btnSendLinkView;

  @UiThread
  public OrderChatTopContentFragment_ViewBinding(final OrderChatTopContentFragment target, View source) {
    this.target = target;

    View view;
    target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    target.txtOrderState = Utils.findRequiredViewAsType(source, R.id.txt_order_state, "field 'txtOrderState'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    // Looked up uncast first so the same view can be cast into the field and also receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_send_link, "field 'btnSendLink' and method 'clicksend'");
    target.btnSendLink = Utils.castView(view, R.id.btn_send_link, "field 'btnSendLink'", Button.class);
    btnSendLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksend();
      }
    });
    target.llayoutOrderState = Utils.findRequiredViewAsType(source, R.id.llayout_order_state, "field 'llayoutOrderState'", LinearLayout.class);
    target.iviewGood = Utils.findRequiredViewAsType(source, R.id.iview_good, "field 'iviewGood'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChatTopContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOrderno = null;
    target.txtGoodsName = null;
    target.txtOrderState = null;
    target.goodsPrice = null;
    target.btnSendLink = null;
    target.llayoutOrderState = null;
    target.iviewGood = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    btnSendLinkView.setOnClickListener(null);
    btnSendLinkView = null;
  }
}
