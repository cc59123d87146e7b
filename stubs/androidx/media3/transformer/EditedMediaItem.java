// Stand-in for media3-transformer (the served 1.11.1 API does not fit the code); media3-common and
// media3-effect stay real. A media item with the effects to apply to it.
package androidx.media3.transformer;

import androidx.media3.common.MediaItem;

public final class EditedMediaItem {
    public final MediaItem mediaItem;
    public final Effects effects;

    private EditedMediaItem(MediaItem mediaItem, Effects effects) {
        this.mediaItem = mediaItem;
        this.effects = effects;
    }

    public static final class Builder {
        private final MediaItem mediaItem;
        private Effects effects = Effects.EMPTY;

        public Builder(MediaItem mediaItem) { this.mediaItem = mediaItem; }

        public Builder setEffects(Effects effects) { this.effects = effects; return this; }

        public EditedMediaItem build() { return new EditedMediaItem(mediaItem, effects); }
    }
}
