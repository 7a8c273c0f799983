/*
 * Builds a message dialog from named layout and asset resources and shows it by adding it to the
 * activity's decor view, not as a system dialog. Showing pauses the game through ChristmasUtil and
 * dismissing resumes it. A button click first notifies the MsgDialogListener, then dismisses.
 */
package com.ixrilor.zzxdongji.api;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrilor.zzxdongji.ChristmasUtil;
import com.ixrilor.zzxdongji.LayoutUtil;

public class AlertViewHolder implements View.OnClickListener{
    View dialogView;
    Activity mActivity;
    ViewGroup root;
    TextView posBtn;
    TextView negBtn;
    TextView msg;
    MsgDialogListener mListener;
    public AlertViewHolder(Activity ctx){
        this.mActivity=ctx;
        root= LayoutUtil.getDecorView(ctx);
        initView();
        posBtn.setOnClickListener(this);
        negBtn.setOnClickListener(this);
    }

    public void setMsg(String message){
        msg.setText(message);
    }

    public void setOnclickListener(MsgDialogListener listener){
        this.mListener=listener;
    }

    public void setOptions(String[] opts){
        // Null or fewer than two options leaves both button texts unchanged; extra entries are
        // ignored.
        if(opts==null||opts.length<2)return;
        posBtn.setText(opts[0]);
        negBtn.setText(opts[1]);
    }

    public void show(boolean justCancel){
        // Detaching first keeps repeated show calls from adding the view twice; this dismiss also
        // resumes the game, which the pauseGame below undoes.
        dismiss();
        if (dialogView.getParent() == null) {
            // justCancel false hides the positive button, leaving only the negative one; true
            // shows both.
            if (!justCancel) {
                posBtn.setVisibility(View.GONE);
            }else{
                posBtn.setVisibility(View.VISIBLE);
            }
            root.addView(dialogView);
        }
        ChristmasUtil.pauseGame();
    }
    /**
     * Resumes the game even when the dialog was not showing.
     */
    public void dismiss(){
        if (dialogView.getParent() != null) {
            root.removeView(dialogView);
        }
        ChristmasUtil.resumeGame();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks do nothing and the dialog stays open.
        if(mListener==null)return ;
        if(v==posBtn){
            mListener.onPosBtnClicked(AlertViewHolder.this);
            dismiss();
        }else if(v==negBtn){
            mListener.onNegBtnClicked(AlertViewHolder.this);
            dismiss();
        }
    }

    private void initView(){
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        // Passing the decor view as parent with attachToRoot false lets the layout's root params
        // resolve against it without attaching; show does the attaching.
        dialogView = layoutInflater.inflate(LayoutUtil.getLayoutResourceId(mActivity, "christmas_msg_dialog_layout"), LayoutUtil.getDecorView(mActivity), false);
        msg=dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity, "christmas_from_msg"));
        posBtn=dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity, "christmas_from_yes"));
        negBtn=dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity, "christmas_from_no"));

        BitmapDrawable panelBg= LayoutUtil.getBitMapDrawableFromAssets(mActivity, "christmas_panel_msg.png");
        BitmapDrawable btnBg= LayoutUtil.getBitMapDrawableFromAssets(mActivity, "christmas_btn_bg.png");

        // Asset images are optional: a null result keeps the layout's own background.
        if(panelBg!=null){
            dialogView.setBackgroundDrawable(panelBg);
        }

        if(btnBg!=null){
            posBtn.setBackgroundDrawable(btnBg);
            negBtn.setBackgroundDrawable(btnBg);
        }
    }
}
