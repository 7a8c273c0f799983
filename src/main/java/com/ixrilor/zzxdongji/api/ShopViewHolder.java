/*
 * Builds a three-item shop panel from named layout and asset resources and shows it by adding it
 * to the activity's decor view. Any click on an item or on the panel's root view dismisses it.
 * Item clicks first report a zero-based index to the ShopDialogListener, while a click on the root
 * only closes the panel.
 */
package com.ixrilor.zzxdongji.api;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrilor.zzxdongji.LayoutUtil;

public class ShopViewHolder implements View.OnClickListener {
    View dialogView;
    Activity mActivity;
    ViewGroup root;
    ShopDialogListener mListener;
    View item1, item2, item3;

    public ShopViewHolder(Activity ctx) {
        this.mActivity = ctx;
        root = LayoutUtil.getDecorView(ctx);
        initView();
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        // Listeners are attached after initView, so calling the public initView again yields fresh
        // views with no click handling.
        dialogView.setOnClickListener(this);
    }

    public void setListener(ShopDialogListener listener) {
        this.mListener = listener;
    }

    public void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        // Inflated with root as parent but not attached, so the layout's root params fit the decor
        // view; show does the attaching.
        dialogView = layoutInflater.inflate(LayoutUtil.getLayoutResourceId(mActivity, "christmas_shop_dialog_layout"), root, false);
        item1 = dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity, "christmas_from_shop_item_1"));
        item2 = dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity, "christmas_from_shop_item_2"));
        item3 = dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity, "christmas_from_shop_item_3"));
        BitmapDrawable panelBg = LayoutUtil.getBitMapDrawableFromAssets(mActivity, "christmas_panel.png");
        BitmapDrawable btnBg = LayoutUtil.getBitMapDrawableFromAssets(mActivity, "christmas_btn_bg.png");
        if (panelBg != null) {
            // The panel image goes on the inner content view rather than on dialogView, whose own
            // area stays as laid out.
            dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity, "christmas_from_dialog_content")).setBackgroundDrawable(panelBg);
        }
        if (btnBg != null) {
            dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity, "christmas_form_show_item_tv_1")).setBackgroundDrawable(btnBg);
            dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity, "christmas_form_show_item_tv_2")).setBackgroundDrawable(btnBg);
            dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity, "christmas_form_show_item_tv_3")).setBackgroundDrawable(btnBg);
        }
        Bitmap buyItem1 = LayoutUtil.getBitMapFromAssets(mActivity, "christmas_shop_item1.png");
        Bitmap buyItem2 = LayoutUtil.getBitMapFromAssets(mActivity, "christmas_shop_item2.png");
        Bitmap buyItem3 = LayoutUtil.getBitMapFromAssets(mActivity, "christmas_shop_item3.png");
        // The casts require these ids to be ImageViews; a missing asset leaves the layout's own
        // image.
        if (buyItem1 != null) {
            ((ImageView) dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity, "christmas_form_show_item_iv_1"))).setImageBitmap(buyItem1);
        }
        if (buyItem2 != null) {
            ((ImageView) dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity, "christmas_form_show_item_iv_2"))).setImageBitmap(buyItem2);
        }
        if (buyItem3 != null) {
            ((ImageView) dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity, "christmas_form_show_item_iv_3"))).setImageBitmap(buyItem3);
        }
    }

    /**
     * True while the panel is attached, meaning a dismiss would remove it.
     */
    public boolean canDismiss() {
        return dialogView.getParent() != null;
    }

    public void show() {
        // Detaching first keeps show from adding the view twice, which ViewGroup.addView would
        // refuse with IllegalStateException.
        dismiss();
        if (dialogView.getParent() == null) {
            root.addView(dialogView);
        }
    }

    public void dismiss() {
        if (dialogView.getParent() != null) {
            root.removeView(dialogView);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener, item clicks are not reported, but the dismiss below still runs.
        if (mListener != null) {
            // Item 1 reports index 0, item 2 index 1 and item 3 index 2.
            if (v == item1) {
                mListener.onItemClicked(this, 0);
            }
            if (v == item2) {
                mListener.onItemClicked(this, 1);
            }
            if (v == item3) {
                mListener.onItemClicked(this, 2);
            }
        }
        dismiss();
    }

    public interface ShopDialogListener {
        void onItemClicked(ShopViewHolder holder, int index);
    }
}
