/*
 * Shows an image in a crop widget and lets the user crop, rotate, undo and save it from the
 * options menu, handing the editing work to an injected presenter. The arguments carry the image
 * uri and, optionally, a key into a static map of result callbacks, so the Bundle holds only a
 * string while the function itself stays in the map. The widget is found in onViewCreated, and the
 * uri is read and loading started in onActivityCreated. Each finished crop is wrapped in a
 * CropResult and passed to the presenter, together with the callback looked up by this fragment's
 * key. Back presses go to whichever listener was set last.
 */
package info.raldevex.ko.presentation.images;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageView;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.ABaseFragment;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;
import info.raldevex.ko.presentation.images.components.DaggerICropImageComponent;
import info.raldevex.ko.presentation.images.modules.CropImageModule;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CropImageFragment extends ABaseFragment<ICropImagePresenter> implements ICropImageFragment, CropImageView.OnCropImageCompleteListener, IOnBackPressedListener {

    private static final String LOAD_IMAGE_URL = "loadImageUri";
    private static final String KEY_RESULT_CALL = "keyResultCall";

    private CropImageView cropImageView;

    @Inject protected ICropImagePresenter presenter;
    /**
     * Shared by all instances and keyed by a random UUID string; create(String, callback) puts
     * entries in and getCallback reads them.
     */
    private static final Map<String, Function1<Uri, Unit>> calls = new HashMap<>();
    /**
     * Null until onActivityCreated, and stays null if the arguments carried no uri.
     */
    private Uri imgUri;
    private IOnBackPressed onBackPressedListener;

    /**
     * Public so the framework can recreate the fragment. Other code builds instances through
     * create(), which always sets arguments.
     */
    public CropImageFragment() {
        super(R.layout.fragment_crop_image);
    }

    public static CropImageFragment create(Uri img) {
        CropImageFragment imageFragment = new CropImageFragment();
        Bundle args = buildArgs(img);
        imageFragment.setArguments(args);
        return imageFragment;
    }

    public static CropImageFragment create(String img, Function1<Uri, Unit> callback) {
        CropImageFragment imageFragment = new CropImageFragment();
        Bundle args = buildArgs(Uri.parse(img));
        // A fresh random key per call keeps two pending crops from sharing a callback entry.
        String key = UUID.randomUUID().toString();
        calls.put(key, callback);
        args.putString(KEY_RESULT_CALL, key);
        imageFragment.setArguments(args);
        return imageFragment;
    }

    public static Bundle buildArgs(Uri img) {
        Bundle args = new Bundle();
        // A null uri leaves the key out, so onActivityCreated reads null and skips loading.
        if (img != null) {
            args.putParcelable(LOAD_IMAGE_URL, img);
        }
        return args;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only the crop menu shows.
        menu.clear();
        inflater.inflate(R.menu.crop_image, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Both items start an asynchronous crop whose result arrives later in
            // onCropImageComplete.
            case R.id.crop_image:
            case R.id.save_crop: cropImageView.getCroppedImageAsync(); break;
            // The two rotate items turn the image a quarter turn in opposite directions.
            case R.id.turn_image_right: cropImageView.rotateImage(90); break;
            case R.id.turn_image_left: cropImageView.rotateImage(-90); break;
            // Undo lives in the presenter, which keeps the history of crops.
            case R.id.revert_crop: presenter.cropBack(); break;
            default: return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap b) {
        // The presenter can call this before onViewCreated has found the widget, and the bitmap is
        // dropped in that case.
        if (cropImageView == null) return;
        cropImageView.setImageBitmap(b);
        // Resets the crop frame to the whole bitmap, e.g. 800x600 gives Rect(0, 0, 800, 600), so a
        // new image never keeps the old frame.
        cropImageView.setCropRect(new Rect(0, 0, b.getWidth(), b.getHeight()));
    }

    @Override
    public File getFile() {
        // The uri's string form is used as a file path.
        return new File(imgUri.toString());
    }

    @Override
    public ICropImagePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject() {
        // The hosting activity must implement IImageRouter, or the cast throws ClassCastException.
        DaggerICropImageComponent.builder()
                .cropImageModule(new CropImageModule((IImageRouter) getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed for onCreateOptionsMenu to be called; the next line also requires an
        // ABaseActivity host.
        setHasOptionsMenu(true);
        ((ABaseActivity) getActivity()).setToolbarTitle(R.string.draft_crop);
        cropImageView = view.findViewById(R.id.cropImageView);
        cropImageView.setOnCropImageCompleteListener(this);
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // Skips results that arrive while no presenter is injected.
        if (presenter == null) return;
        // The id is fixed at -1 and the uri is the source image, not a new target.
        CropResult r = new CropResult(result, -1, imgUri);
        // Set just before each result, so the presenter uses this fragment's callback, or null if
        // none was registered.
        presenter.setCallback(getCallback());
        presenter.onCropResult(r);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Assumes arguments are present, which both create methods ensure.
        imgUri = getArguments().getParcelable(LOAD_IMAGE_URL);
        if (imgUri != null) {
            presenter.loadImage(imgUri);
        }
        // Replaces the router given at injection with the current activity.
        presenter.setRouter(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter deletes the pending source file here if no save has happened since
        // loading.
        presenter.onStop();
    }

    @Override
    public void setOnBackPressed(IOnBackPressed onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    @Override
    public boolean onBackPressed() {
        // Without a listener it returns false, leaving the back press to the host.
        return onBackPressedListener != null && onBackPressedListener.onBackPressed();
    }

    /**
     * Returns null when there are no arguments, no key or no entry for the key; the presenter then
     * skips the callback.
     */
    private Function1<Uri, Unit> getCallback() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        String callId = args.getString(KEY_RESULT_CALL);
        if (callId == null) {
            return null;
        }
        return calls.get(callId);
    }
}
