/*
 * Receives AlertViewHolder button clicks; the holder dismisses itself right after each call.
 */
package com.ixrilor.zzxdongji.api;

public interface MsgDialogListener {
    void onNegBtnClicked(AlertViewHolder holder);
    void onPosBtnClicked(AlertViewHolder holder);
}
