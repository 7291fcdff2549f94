/*
 * A report sheet anchored at the bottom of the screen that lists fixed reasons in a RecyclerView.
 * A tap passes the chosen reason to ReasonListener and dismisses the dialog. onCreate builds the
 * reason list before the adapter, which keeps a reference to that same list. The adapter marks the
 * first row and the last row by position, and treats the last row as cancel, reporting it as null.
 */
package com.talrato.illustration.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.R;
import com.talrato.illustration.easeui.EaseConstants;

import java.util.ArrayList;
import java.util.List;

public class ReportDialog extends CustomDialog {

    private RecyclerView reportRecycler;

    private List<String> reasons;

    private ReasonListener reasonListener;

    public ReportDialog(Context context, ReasonListener reasonListener) {
        super(context);
        this.reasonListener = reasonListener;
    }

    private void initReasons() {
        // The order is significant: the first entry gets the report_bg background, and the last
        // entry ("取消") is styled and handled as cancel by its position.
        reasons = new ArrayList<>();
        reasons.add("淫秽色情");
        reasons.add("违法有害");
        reasons.add("广告营销");
        reasons.add("版权盗用");
        reasons.add("其他");
        reasons.add("取消");
    }

    private void initRecycler() {
        reportRecycler = (RecyclerView) findViewById(R.id.report_recycler);
        Context c = getContext();
        reportRecycler.setLayoutManager(new LinearLayoutManager(c));
        // The adapter holds the same list object, so initReasons must run before this line.
        ReportAdapter adapter = new ReportAdapter(c, reasons);
        reportRecycler.setAdapter(adapter);
        adapter.setOnReasonClickListener(new ReportAdapter.ReasonClickListener() {
            @Override
            public void onReasonClicked(String reason) {
                // A cancel tap arrives as null. It skips reasonListener but still dismisses, so
                // any real reason, for example the 0th entry, reaches the listener first.
                if (!TextUtils.isEmpty(reason)) {
                    reasonListener.onReasonSelected(reason);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.report_dialog_layout);
        initReasons();
        initRecycler();

        setCanceledOnTouchOutside(true);
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.PopuAnimationDown);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    private static class ReportAdapter extends RecyclerView.Adapter<ReportHolder> {

        private List<String> reasons;
        private LayoutInflater inflater;
        private ReasonClickListener listener;

        public ReportAdapter(Context c, List<String> reasons) {
            this.reasons = reasons;
            inflater = LayoutInflater.from(c);
        }

        @Override
        public int getItemCount() {
            return reasons.size();
        }

        @Override
        public ReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.report_item_layout, parent, false);
            ReportHolder holder = new ReportHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ReportHolder holder, int position) {
            holder.reportDesc.setText(reasons.get(position));
            // Row 0 only gets the background drawable. In the six-entry list, row 5 is the last
            // row and gets the grey background with the theme text color. Rows 1 to 4 get white
            // with black text.
            if (position == 0) {
                holder.item.setBackgroundResource(R.drawable.report_bg);
            } else if (position == reasons.size() - 1) {
                holder.item.setBackgroundColor(Color.parseColor("#F4F4F4"));
                holder.reportDesc.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.main_theme_color));
            } else {
                holder.item.setBackgroundColor(EaseConstants.AppContext.getResources().getColor(R.color.white));
                holder.reportDesc.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.text_black));
            }

            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not captured at bind time. With
                    // six reasons, index 5 is sent as null and indexes 0 to 4 send their text.
                    int index = holder.getAdapterPosition();
                    String reason = reasons.get(index);
                    // the last entry cancels without a reason
                    if (index == reasons.size() - 1) {
                        reason = null;
                        listener.onReasonClicked(reason);
                    } else {
                        listener.onReasonClicked(reason);
                    }
                }
            });
        }

        /**
         * This must be set before the first tap, because the row click calls listener directly.
         */
        public void setOnReasonClickListener(ReasonClickListener listener) {
            this.listener = listener;
        }

        public interface ReasonClickListener {
            public void onReasonClicked(String reason);
        }
    }

    public static class ReportHolder extends RecyclerView.ViewHolder {

        LinearLayout item;
        public TextView reportDesc;

        public ReportHolder(View itemView) {
            super(itemView);
            // bind fills item and reportDesc through ReportDialog$ReportHolder_ViewBinding. item
            // is package-private, so that class in the same package can assign it.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ReasonListener {
        public void onReasonSelected(String reason);

    }
}
