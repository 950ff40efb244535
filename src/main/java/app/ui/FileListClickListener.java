/*
 * Item click handler for FileSearchDialog's list. It first copies the path text into currentPath,
 * then treats ".." as a move to the parent and any other entry as a file selection.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

class FileListClickListener implements AdapterView.OnItemClickListener {
    final FileSearchDialog owner;

    FileListClickListener(FileSearchDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Syncing currentPath first lets goUp and selectFile work from the path currently shown.
        owner.currentPath = owner.pathText.getText().toString();
        String selectedItem = owner.entries.get(position).toString();

        if (selectedItem.equals("..")) {
            owner.goUp(selectedItem);
        } else {
            owner.selectFile(selectedItem);
        }
    }
}
