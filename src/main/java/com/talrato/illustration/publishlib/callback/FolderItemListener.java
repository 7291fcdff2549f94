/*
 * Reports the folder the user picked and its position in the list.
 */
package com.talrato.illustration.publishlib.callback;

import com.talrato.illustration.publishlib.bean.Folder;

public interface FolderItemListener {

    void onFolderSelected(int position, Folder folder);
}
