/*
 * Holds the image router passed in at construction and hands it to each crop presenter it creates.
 */
package info.raldevex.ko.presentation.images.modules;

import dagger.Module;
import dagger.Provides;

import info.raldevex.ko.presentation.images.CropImagePresenter;
import info.raldevex.ko.presentation.images.ICropImagePresenter;
import info.raldevex.ko.presentation.images.IImageRouter;

@Module
public class CropImageModule {
    private IImageRouter imageRouter;

    public CropImageModule(IImageRouter imageRouter) {
        super();
        this.imageRouter = imageRouter;
    }

    @Provides
    public ICropImagePresenter getPresenter() {
        return new CropImagePresenter(imageRouter);
    }
}
