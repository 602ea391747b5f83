/*
 * A popup listing the folders through ImageFolder.toString, as name and image count. init must run
 * before the popup is shown. Picking a row records it as ImageFolderStore.currentFolderIndex,
 * refills the selector's grid with that folder and dismisses the popup.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import ph.talrolor.imageslideshowmaker.multiple_images_selector.models.ImageFolderStore;

/**
 * Lists ImageFolderStore.folders; choosing one hands it to the selector and closes the popup.
 */
public class SelectorPopupWindow extends PopupWindow {

    public void init(final ImagesSelectorActivity activity) {
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, ImageFolderStore.folders));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ImageFolderStore.currentFolderIndex = position;
            activity.onFolderSelected(ImageFolderStore.folders.get(position));
            dismiss();
        });
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that setOutsideTouchable can close the popup on a touch
        // outside it.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
    }
}
