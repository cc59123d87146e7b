// Stand-in for media3-transformer (the served 1.11.1 API does not fit the code); media3-common and
// media3-effect stay real. The composition: the sequences to export.
package androidx.media3.transformer;

import java.util.Arrays;
import java.util.List;

public final class Composition {
    public final List<EditedMediaItemSequence> sequences;

    private Composition(List<EditedMediaItemSequence> sequences) { this.sequences = sequences; }

    public static final class Builder {
        private final List<EditedMediaItemSequence> sequences;

        public Builder(EditedMediaItemSequence... sequences) { this.sequences = Arrays.asList(sequences); }

        public Composition build() { return new Composition(sequences); }
    }
}
