/*
 * Converts product records between JSON objects and value objects. The Gson adapter resolves one
 * delegate per property at construction. write always emits id, brand_id and year and omits the
 * other properties when null; read collects values into locals, ignoring JSON nulls and unknown
 * keys, before a single constructor call.
 */
package melvalin.android.api.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ProductJson extends $AutoValue_ProductJson {

    /**
     * Six of the eight parameters are Strings, so this order must match the super call and read's
     * constructor call; swapping two Strings compiles silently.
     */
    AutoValue_ProductJson(
            final String id,
            final String brandId,
            final String name,
            final int year,
            final String iconUrl,
            final String videoUrl,
            final String pdfUrl,
            final List<String> imageUrls) {
        super(
                id,
                brandId,
                name,
                year,
                iconUrl,
                videoUrl,
                pdfUrl,
                imageUrls);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ProductJson> {

        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> brandIdAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<Integer> yearAdapter;
        private final TypeAdapter<String> iconUrlAdapter;
        private final TypeAdapter<String> videoUrlAdapter;
        private final TypeAdapter<String> pdfUrlAdapter;
        private final TypeAdapter<List<String>> imageUrlsAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.brandIdAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.yearAdapter = gson.getAdapter(Integer.class);
            this.iconUrlAdapter = gson.getAdapter(String.class);
            this.videoUrlAdapter = gson.getAdapter(String.class);
            this.pdfUrlAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken subclass keeps the List<String> element type at runtime,
            // which erasure would drop from a class literal.
            this.imageUrlsAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
        }

        @Override
        public void write(final JsonWriter jsonWriter, final ProductJson object) throws IOException {
            jsonWriter.beginObject();
            // id and brand_id have no null check, so their keys are written even when the getters
            // return null.
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("brand_id");
            this.brandIdAdapter.write(jsonWriter, object.getBrandId());
            if (object.getName() != null) {
                jsonWriter.name("name");
                this.nameAdapter.write(jsonWriter, object.getName());
            }
            jsonWriter.name("year");
            // year is always written, so a product read from JSON without a year writes year as 0.
            this.yearAdapter.write(jsonWriter, object.getYear());
            if (object.getIconUrl() != null) {
                jsonWriter.name("icon_url");
                this.iconUrlAdapter.write(jsonWriter, object.getIconUrl());
            }
            if (object.getVideoUrl() != null) {
                jsonWriter.name("video_url");
                this.videoUrlAdapter.write(jsonWriter, object.getVideoUrl());
            }
            if (object.getPdfUrl() != null) {
                jsonWriter.name("pdf_url");
                this.pdfUrlAdapter.write(jsonWriter, object.getPdfUrl());
            }
            if (object.getImageUrls() != null) {
                // The imageUrls property is stored under the key images, which the images case in
                // read matches.
                jsonWriter.name("images");
                this.imageUrlsAdapter.write(jsonWriter, object.getImageUrls());
            }
            jsonWriter.endObject();
        }

        @Override
        public ProductJson read(final JsonReader jsonReader) throws IOException {
            String id = null;
            String brandId = null;
            String name = null;
            // Defaults left in place by missing or null keys: null for Strings and the list, 0 for
            // year.
            int year = 0;
            String iconUrl = null;
            String videoUrl = null;
            String pdfUrl = null;
            List<String> imageUrls = null;

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // JSON nulls are consumed and ignored, so year: null leaves year at 0 and the
                // Integer delegate never returns null for unboxing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = this.idAdapter.read(jsonReader);
                        continue;
                    }
                    case "brand_id": {
                        brandId = this.brandIdAdapter.read(jsonReader);
                        continue;
                    }
                    case "name": {
                        name = this.nameAdapter.read(jsonReader);
                        continue;
                    }
                    case "year": {
                        // Unboxed from the Integer the delegate returns; a value that delegate
                        // cannot read as an int makes it throw, ending the whole read.
                        year = this.yearAdapter.read(jsonReader);
                        continue;
                    }
                    case "icon_url": {
                        iconUrl = this.iconUrlAdapter.read(jsonReader);
                        continue;
                    }
                    case "video_url": {
                        videoUrl = this.videoUrlAdapter.read(jsonReader);
                        continue;
                    }
                    case "pdf_url": {
                        pdfUrl = this.pdfUrlAdapter.read(jsonReader);
                        continue;
                    }
                    case "images": {
                        imageUrls = this.imageUrlsAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys have their entire value skipped and parsing continues with the
                    // next key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Example: id: p1, images: [], foo: 1 yields id p1, an empty imageUrls list, year 0
            // and null for the other Strings, with foo dropped.
            return new AutoValue_ProductJson(
                    id,
                    brandId,
                    name,
                    year,
                    iconUrl,
                    videoUrl,
                    pdfUrl,
                    imageUrls);
        }
    }
}
