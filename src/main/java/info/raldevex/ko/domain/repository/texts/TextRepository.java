/*
 * Loads a text by key from the REST API and converts failures through handleError from
 * BaseRepository. Each successful result is saved to local storage. The assembled Single is then
 * handed to standardIO together with the caller's SubRX.
 */
package info.raldevex.ko.domain.repository.texts;

import info.raldevex.ko.data.model.database.Text;
import info.raldevex.ko.domain.repository.common.BaseRepository;
import info.raldevex.ko.domain.repository.localStorage.ITextLocalStorage;
import info.raldevex.ko.domain.repository.texts.rest.ITextsRestAPI;

import io.reactivex.rxjava3.core.Single;

import soft.eac.appmvptemplate.common.rx.RxExtensionsKt;
import soft.eac.appmvptemplate.common.rx.SubRX;

public class TextRepository extends BaseRepository implements ITextRepository {

    private final ITextsRestAPI api;
    private final ITextLocalStorage storage;

    public TextRepository(ITextsRestAPI api, ITextLocalStorage storage) {
        this.api = api;
        this.storage = storage;
    }

    @Override
    public void loadText(SubRX<Text> rx, String key) {
        // Error mapping comes before doOnSuccess, so storage.updateText runs only for a text that
        // actually arrived. A failure never touches storage and reaches rx as whatever handleError
        // returns.
        RxExtensionsKt.standardIO(api.getText(key).onErrorResumeNext(e -> Single.error(handleError(e)))
                .doOnSuccess(storage::updateText), rx);
    }
}
