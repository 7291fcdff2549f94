/*
 * Renders a list of short comments as a single text block, one line per comment in the form
 * nickname, optional reply label and target nickname, then "：" and the content. Each part is a
 * separate clickable span. setData stores the list, turns on link movement so the spans get taps,
 * and builds the text. A click listener on the whole view reports taps outside the spans as blank
 * clicks. The spanClicked flag, set by any span and cleared by that listener, makes a view click
 * that follows a span tap return without reporting a blank click. At most maxCount lines are
 * drawn.
 */
package com.talrato.illustration.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

public class CommentListTextView extends AppCompatTextView {

    private boolean spanClicked = false;
    /**
     * Lines drawn before the list is cut off.
     */
    private int maxCount = 6;  // 最多显示评论条数
    private OnCommentClickListener listener;  // 评论点击的监听事件

    private List<CommentInfo> comments;
    /**
     * Placed between the two nicknames; its length sets the offsets of the spans that follow.
     */
    private String replyLabel = "回复";
    private int linkColor = Color.parseColor("#0296DB");
    private int nameColor = Color.parseColor("#333333");
    private int contentColor = Color.parseColor("#242424");


    /**
     * Setters return this for chaining, except setStars; stars and id are not used when drawing
     * the text.
     */
    public static class CommentInfo {
        private String nickname, toNickname, content;  // 用户昵称  回复对象昵称 评论内容
        private int id;  // 评论ID
        private int stars;  // 当前评论点赞数

        public CommentInfo setId(int id) {
            this.id = id;
            return this;
        }
        public CommentInfo setContent(String content) {
            this.content = content;
            return this;
        }
        public String getContent() {
            return content;
        }
        public int getId() {
            return id;
        }
        public CommentInfo setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }
        public void setStars(int stars){
            this.stars = stars;
        }
        public int getStars(){
            return stars;
        }
        public CommentInfo setToNickname(String toNickname) {
            this.toNickname = toNickname;
            return this;
        }
        public String getNickname() {
            return nickname;
        }
        public String getToNickname() {
            return toNickname;
        }
        @Override
        public String toString() {
            return "CommentInfo{" +
                    "ID=" + id +
                    ", nickname='" + nickname + '\'' +
                    ", comment='" + content + '\'' +
                    ", tonickname='" + toNickname + '\'' +
                    '}';
        }
    }



    public interface OnCommentClickListener {
        void onNicknameClick(int position, CommentInfo info);

        void onToNicknameClick(int position, CommentInfo info);

        void onContentClick(int position, CommentInfo info);

        void onBlankClick();
    }

    /**
     * This constructor skips init, so the 13sp text size and background apply only when the view
     * is built with attributes.
     */
    public CommentListTextView(Context context) {
        super(context);
    }

    public CommentListTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setTextSize(13);
        setBackgroundColor(Color.parseColor("#F4F4F4"));
    }

    public CommentListTextView setListener(OnCommentClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Span bounds by example: nickname "Ann", a 2-character label, target "Bo" and content "hi"
     * give a 10-character line. The author span covers 0-3, the label colour 3-5, the target span
     * 5-7, and the content span 7-10, which includes "：". Without a target, "Ann：hi" gets content
     * 3-6. The nickname must be non-null, because its length sets every bound.
     */
    private SpannableStringBuilder buildContent() {  // 最终需要显示的评论内容
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < comments.size(); i++) {
            final CommentInfo comment = comments.get(i);
            String blank = "：";
            final String content;
            if (comment.getToNickname() != null && !comment.getToNickname().equals("")) {
                content = comment.getNickname() + replyLabel + comment.getToNickname() + blank + comment.getContent();
            } else {
                content = comment.getNickname() + blank + comment.getContent();
            }
            final SpannableString contentSpanStr = new SpannableString(content);
            // Each span captures its own index, but it reads comments.get(index) from the field at
            // click time, so it reports whatever list is held then.
            final int index = i;
            contentSpanStr.setSpan(new ClickableSpan() {  // 回复者点击事件
                @Override
                public void onClick(View widget) {
                    spanClicked = true;
                    if (listener != null) {
                        listener.onNicknameClick(index, comments.get(index));
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(linkColor);
                }
            }, 0, comment.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (comment.getToNickname() != null && !comment.getToNickname().equals("")) {
                contentSpanStr.setSpan(new ForegroundColorSpan(contentColor), comment.getNickname().length(),
                        comment.getNickname().length() + replyLabel.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (comment.getToNickname() != null && !comment.getToNickname().equals("")) {
                final int mindex = i;
                contentSpanStr.setSpan(new ClickableSpan() {  // 点击的评论对象
                    @Override
                    public void onClick(View widget) {
                        spanClicked = true;
                        if (listener != null) {
                            listener.onToNicknameClick(mindex, comments.get(mindex));
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(linkColor);
                    }
                }, comment.getNickname().length() + replyLabel.length(), comment.getNickname().length() + replyLabel.length() + comment.getToNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            final int mindex = i;
            contentSpanStr.setSpan(new ClickableSpan() {  // 评论内容点击事件
                @Override
                public void onClick(View widget) {
                    spanClicked = true;
                    if (listener != null) {
                        listener.onContentClick(mindex, comments.get(mindex));
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(nameColor);
                }
            }, comment.getNickname().length() + ((comment.getToNickname() != null && !comment.getToNickname().equals("")) ? replyLabel.length() + comment.getToNickname().length() : 0)
                    , content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(contentSpanStr);
            // Each line ends with the two-character "\r\n".
            builder.append("\r\n");
            // Stops after maxCount lines; for example, 10 comments draw 6 lines.
            if (i == maxCount - 1) {  // 仅显示部分内容
                break;
            }
        }

        // The trailing line break is removed only when the whole list fits. With 6 comments it is
        // removed; with 7 the text is cut at 6 lines and the final break stays.
        if (comments.size() <= maxCount && builder.length() >= 2) {  // 内容过少的时候直接将最后的换行清除掉
            builder.delete(builder.length() - 2, builder.length());
        }

        return builder;
    }


    /**
     * The list must be non-null, since buildContent reads its size. Each call rebuilds the text
     * and replaces the whole-view click listener.
     */
    public void setData(List<CommentInfo> comments) {
        this.comments = comments;
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the selection background that a tapped span would
        // otherwise show.
        setHighlightColor(Color.TRANSPARENT);
        setText(buildContent());

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spanClicked) {
                    spanClicked = false;
                    return;
                }
                if (listener != null) {
                    listener.onBlankClick();
                }
            }
        });
    }

}
