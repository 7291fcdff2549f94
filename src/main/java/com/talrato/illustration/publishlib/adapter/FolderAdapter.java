/*
 * Binds folder rows for an image picker, each with a cover loaded by Glide, a name and an image
 * count, and marks one selected folder with an indicator. Selection is held as an index: a tap and
 * an outside call both go through selectFolder, which tells FolderItemListener about the new
 * folder, stores the index and redraws all rows. bindItem is the per-row hook of
 * BaseImageSelectAdapter, which receives the same list and the row layout.
 */
package com.talrato.illustration.publishlib.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.bean.Folder;
import com.talrato.illustration.publishlib.callback.FolderItemListener;

import java.util.List;

public class FolderAdapter extends BaseImageSelectAdapter<Folder> {
    private Context context;
    /**
     * Starts at 0, so the first folder shows the indicator before any tap. It is a position, not a
     * folder, so reordering the list moves the mark to whatever folder sits at that index.
     */
    private int selectedIndex = 0;
    private List<Folder> folders;
    private FolderItemListener folderListener;

    public FolderAdapter(Context context, List<Folder> folders) {
        super(context, folders, R.layout.item_img_sel_folder);
        this.context = context;
        this.folders = folders;
    }

    @Override
    protected void bindItem(GenericViewHolder holder, final int position, final Folder folder) {
        ImageView image = (ImageView) holder.findViewById(R.id.iv_img);
        // A folder without a cover gets no Glide request, so the view keeps its current drawable.
        if (folder.cover != null) {
            Glide.with(context).load(folder.cover.path)
                    .placeholder(R.mipmap.iv_default_publish)
                    .error(R.mipmap.iv_default_publish)
                    .into(image);
        }
        TextView name = (TextView) holder.findViewById(R.id.tv_name);
        TextView num = (TextView) holder.findViewById(R.id.tv_num);
        name.setText(folder.name);
        // With a null image list the count text is left as it was.
        if (folder.images != null) {
            num.setText(folder.images.size() + "");
        }
        ImageView indicator = (ImageView) holder.findViewById(R.id.indicator);
        // INVISIBLE rather than GONE keeps the indicator's space, so rows do not shift when
        // selection moves.
        indicator.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectFolder already notifies the listener when the position changes. The call
                // below covers a tap on the folder that is already selected.
                // folderListener must be set before tapping.
                boolean alreadySelected = selectedIndex == position;
                selectFolder(position);
                if (alreadySelected) {
                    folderListener.onFolderSelected(position, folder);
                }
            }
        });
    }

    public void setFolderListener(FolderItemListener listener) {
        folderListener = listener;
    }

    /**
     * A repeated position returns at once, so the listener is not told twice. The listener runs
     * before selectedIndex changes, so during the callback selectedIndex still holds the old
     * value. Example: with 0 selected, selectFolder(2) calls the listener with (2,
     * folders.get(2)), sets selectedIndex to 2, and the redraw moves the indicator from row 0 to
     * row 2.
     */
    public void selectFolder(int position) {
        if (selectedIndex == position) {
            return;
        }
        if (folderListener != null) {
            // position must be inside the list here, or folders.get throws.
            folderListener.onFolderSelected(position, folders.get(position));
        }
        selectedIndex = position;
        notifyDataSetChanged();
    }
}
