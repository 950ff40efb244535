/*
 * Dialog that lists the names of the files in the backup directory, sorted by FileSorter3, and
 * sends item clicks to FileDeleteItemListener. onCreate inflates the layout, hooks the two guide
 * texts to help listeners and then fills the list. populateFileList is public, so it can be called
 * again to rebuild the list.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.alarm.StoragePaths;
import com.welvotec.scheduler.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileDeleteDialog extends BaseDialog {

	Context context11;
	private TextView guideOne;
	private TextView guideTwo;
	
	public FileDeleteDialog(Context context, int theme) {
		super(context, theme);
		
		this.context11 = context;
	}

	public void populateFileList() {
        List<String> fileNames = new ArrayList<String>();
        ListView listView = (ListView)findViewById(R.id.list_file_delete);
        File dir=new File(StoragePaths.backupDir); 
        File files[]=dir.listFiles(); 
        FileSorter3.sortFiles(files);

        // Names are added only when the directory exists; otherwise the adapter gets an empty
        // list.
        if(dir.exists()){ 
        	for(File f:files) {fileNames.add(f.getName());} 
        }
        // Each row uses the dialog_file_delete_item layout and shows the bare file name.
        ListAdapter arrayAdapter = 
                new ArrayAdapter<String>(context11, R.layout.dialog_file_delete_item, fileNames);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new FileDeleteItemListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_file_delete);

		guideOne = (TextView) findViewById(R.id.text_filedel_guide1);
		guideTwo = (TextView) findViewById(R.id.text_filedel_guide2);
		guideOne.setOnClickListener(new ShowProblemInfoClickListener(this));
		guideTwo.setOnClickListener(new HelpDialogClickListener(this));
		// Must run after setContentView, because populateFileList looks up list_file_delete in
		// this layout.
		populateFileList();
	}
}
