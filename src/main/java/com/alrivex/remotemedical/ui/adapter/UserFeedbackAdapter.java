/*
 * Chat-style list of feedback messages. Each row holds both a left and a right layout, and binding
 * shows one of them by message type. Type 1 goes to the left with text only. Type 0 goes to the
 * right with text plus the current user's avatar. The avatar URL is read from the local user
 * table, keyed by the id kept in preferences.
 */
package com.alrivex.remotemedical.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.UserFeedbackData;
import com.alrivex.remotemedical.util.GlideUtils;

import java.util.List;

public class UserFeedbackAdapter extends RecyclerView.Adapter<UserFeedbackAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, so its changes are seen after the caller notifies the
     * adapter.
     */
    private List<UserFeedbackData> muserFeedbacks;

    /**
     * Looks up the row's views once at creation, so rebinding does not search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout leftLayout;
        LinearLayout rightLayout;
        TextView left_tv_news;
        TextView right_tv_news;
        ImageView right_iv_avatar;
        public ViewHolder(View view) {
            super(view);
            leftLayout = view.findViewById(R.id.left_layout);
            rightLayout = view.findViewById(R.id.right_layout);
            left_tv_news = view.findViewById(R.id.left_tv_news);
            right_tv_news = view.findViewById(R.id.right_tv_news);
            right_iv_avatar = view.findViewById(R.id.right_iv_avatar);
        }
    }

    public UserFeedbackAdapter(List<UserFeedbackData> userFeedbacklist) {
        muserFeedbacks = userFeedbacklist;
    }

    @Override
    public UserFeedbackAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters with attachToRoot false, because the
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_feedback, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(UserFeedbackAdapter.ViewHolder holder, int position) {
        // Only types 1 and 0 set visibility and text. Any other type leaves the recycled holder as
        // its previous row drew it.
        UserFeedbackData userFeedback = muserFeedbacks.get(position);
        //判断消息的类型，如果是收到的消息，则显示左边布局，隐藏右边布局
        if (userFeedback.getType() == 1) {
            // Both layouts are set on every bind, because a reused holder may still show the other
            // side.
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.left_tv_news.setText(userFeedback.getContent());
        } else if (userFeedback.getType() == 0) {
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.right_tv_news.setText(userFeedback.getContent());
            // The avatar is looked up again on every bind of an outgoing message: the user id from
            // preferences is used as the row id in the local user table.
            String photo = App.getInstance().getDaoSession().getUserDataDao().loadByRowId(SPPreference.getinstance().getUserId()).getPhoto();
            GlideUtils.displayAvatarImage(photo, holder.right_iv_avatar);
        }
    }

    @Override
    public int getItemCount() {
        // The size is read on each call, so the count follows the shared list.
        return muserFeedbacks.size();
    }
}
