/*
 * Converts geofence records between JSON objects and value objects. The outer class only forwards
 * its constructor arguments to its superclass. The nested Gson adapter does the work: it fetches
 * one delegate adapter per property from Gson once, writes each property under a snake_case key,
 * and on reading collects values into locals before building a single AutoValue_GeofenceJson at
 * the end. Write and read use the same key for every property, so an object written by this
 * adapter reads back with the same values.
 */
package melvalin.android.api.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete subclass that read instantiates for its results; it declares no fields or methods of
 * its own beyond the constructor and the adapter.
 */
final class AutoValue_GeofenceJson extends $AutoValue_GeofenceJson {

    /**
     * Parameters are positional and fifteen of the seventeen are Strings, so the order here, in
     * the super call and in the constructor call at the end of read must line up; swapping two
     * String arguments still compiles but hands values to the wrong parameter.
     */
    AutoValue_GeofenceJson(
            final String name,
            final String id,
            final String addressLine1,
            final String addressLine2,
            final String city,
            final String state,
            final String postalCode,
            final double latitude,
            final double longitude,
            final String accountId,
            final String ownership,
            final String primaryEmail,
            final String alternateEmail1,
            final String alternateEmail2,
            final String alternateEmail3,
            final String alternateEmail4,
            final String mapUrl) {
        super(
                name,
                id,
                addressLine1,
                addressLine2,
                city,
                state,
                postalCode,
                latitude,
                longitude,
                accountId,
                ownership,
                primaryEmail,
                alternateEmail1,
                alternateEmail2,
                alternateEmail3,
                alternateEmail4,
                mapUrl);
    }

    /**
     * Maps GeofenceJson to and from a JSON object. An instance holds only the delegates fixed in
     * its constructor and keeps no per-call state, so read and write can be called repeatedly on
     * the same instance.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GeofenceJson> {
        /**
         * One delegate field per property, even though most share the String type, so each
         * property is written and read through its own field.
         */
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> addressLine1Adapter;
        private final TypeAdapter<String> addressLine2Adapter;
        private final TypeAdapter<String> cityAdapter;
        private final TypeAdapter<String> stateAdapter;
        private final TypeAdapter<String> postalCodeAdapter;
        /**
         * Boxed Double delegates: read unboxes their results into the primitive latitude and
         * longitude locals.
         */
        private final TypeAdapter<Double> latitudeAdapter;
        private final TypeAdapter<Double> longitudeAdapter;
        private final TypeAdapter<String> accountIdAdapter;
        private final TypeAdapter<String> ownershipAdapter;
        private final TypeAdapter<String> primaryEmailAdapter;
        private final TypeAdapter<String> alternateEmail1Adapter;
        private final TypeAdapter<String> alternateEmail2Adapter;
        private final TypeAdapter<String> alternateEmail3Adapter;
        private final TypeAdapter<String> alternateEmail4Adapter;
        private final TypeAdapter<String> mapUrlAdapter;

        /**
         * Resolves every delegate up front, so read and write do no adapter lookups per call; the
         * Gson passed in decides how the Strings and Doubles are encoded.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.nameAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.addressLine1Adapter = gson.getAdapter(String.class);
            this.addressLine2Adapter = gson.getAdapter(String.class);
            this.cityAdapter = gson.getAdapter(String.class);
            this.stateAdapter = gson.getAdapter(String.class);
            this.postalCodeAdapter = gson.getAdapter(String.class);
            this.latitudeAdapter = gson.getAdapter(Double.class);
            this.longitudeAdapter = gson.getAdapter(Double.class);
            this.accountIdAdapter = gson.getAdapter(String.class);
            this.ownershipAdapter = gson.getAdapter(String.class);
            this.primaryEmailAdapter = gson.getAdapter(String.class);
            this.alternateEmail1Adapter = gson.getAdapter(String.class);
            this.alternateEmail2Adapter = gson.getAdapter(String.class);
            this.alternateEmail3Adapter = gson.getAdapter(String.class);
            this.alternateEmail4Adapter = gson.getAdapter(String.class);
            this.mapUrlAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final GeofenceJson object) throws IOException {
            // Optional properties are emitted only when non-null, so a null value simply leaves
            // its key out; id, latitude, longitude and account_id have no check, so their keys are
            // always written.
            jsonWriter.beginObject();
            if (object.getName() != null) {
                jsonWriter.name("name");
                this.nameAdapter.write(jsonWriter, object.getName());
            }
            // No null check here, unlike name above: the id key is emitted even when getId()
            // returns null, and the String delegate encodes that null.
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.getId());
            if (object.getAddressLine1() != null) {
                jsonWriter.name("address_line_1");
                this.addressLine1Adapter.write(jsonWriter, object.getAddressLine1());
            }
            if (object.getAddressLine2() != null) {
                jsonWriter.name("address_line_2");
                this.addressLine2Adapter.write(jsonWriter, object.getAddressLine2());
            }
            if (object.getCity() != null) {
                jsonWriter.name("city");
                this.cityAdapter.write(jsonWriter, object.getCity());
            }
            if (object.getState() != null) {
                // The state property travels under the key state_or_province, which the matching
                // case in read expects.
                jsonWriter.name("state_or_province");
                this.stateAdapter.write(jsonWriter, object.getState());
            }
            if (object.getPostalCode() != null) {
                jsonWriter.name("postal_code");
                this.postalCodeAdapter.write(jsonWriter, object.getPostalCode());
            }
            // Coordinates are always written, so an object read from JSON that lacked them writes
            // latitude and longitude back out as 0.0 rather than omitting them.
            jsonWriter.name("latitude");
            this.latitudeAdapter.write(jsonWriter, object.getLatitude());
            jsonWriter.name("longitude");
            this.longitudeAdapter.write(jsonWriter, object.getLongitude());
            // account_id, like id, is written whether or not the value is null.
            jsonWriter.name("account_id");
            this.accountIdAdapter.write(jsonWriter, object.getAccountId());
            if (object.getOwnership() != null) {
                jsonWriter.name("ownership");
                this.ownershipAdapter.write(jsonWriter, object.getOwnership());
            }
            if (object.getPrimaryEmail() != null) {
                jsonWriter.name("primary_email");
                this.primaryEmailAdapter.write(jsonWriter, object.getPrimaryEmail());
            }
            if (object.getAlternateEmail1() != null) {
                // Alternate emails use location_ prefixed keys, unlike primary_email above; read
                // matches the same prefixed names.
                jsonWriter.name("location_alternate_email_1");
                this.alternateEmail1Adapter.write(jsonWriter, object.getAlternateEmail1());
            }
            if (object.getAlternateEmail2() != null) {
                jsonWriter.name("location_alternate_email_2");
                this.alternateEmail2Adapter.write(jsonWriter, object.getAlternateEmail2());
            }
            if (object.getAlternateEmail3() != null) {
                jsonWriter.name("location_alternate_email_3");
                this.alternateEmail3Adapter.write(jsonWriter, object.getAlternateEmail3());
            }
            if (object.getAlternateEmail4() != null) {
                jsonWriter.name("location_alternate_email_4");
                this.alternateEmail4Adapter.write(jsonWriter, object.getAlternateEmail4());
            }
            if (object.getMapUrl() != null) {
                jsonWriter.name("map_url");
                this.mapUrlAdapter.write(jsonWriter, object.getMapUrl());
            }
            jsonWriter.endObject();
        }

        @Override
        public GeofenceJson read(final JsonReader jsonReader) throws IOException {
            // Each local starts at the value a missing or null key leaves behind: null for the
            // Strings and 0.0 for the two coordinates.
            String name = null;
            String id = null;
            String addressLine1 = null;
            String addressLine2 = null;
            String city = null;
            String state = null;
            String postalCode = null;
            double latitude = 0d;
            double longitude = 0d;
            String accountId = null;
            String ownership = null;
            String primaryEmail = null;
            String alternateEmail1 = null;
            String alternateEmail2 = null;
            String alternateEmail3 = null;
            String alternateEmail4 = null;
            String mapUrl = null;

            // The reader throws if the next token is not the start of an object, so this adapter
            // accepts only a JSON object at this position.
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and ignored, so the local keeps its default; for example
                // latitude: null leaves latitude at 0.0. Because of this check the Double
                // delegates never see a null token, so unboxing their result gets a number.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Each continue jumps to the next key of the while loop. A key that appears twice
                // overwrites the earlier value, so the last occurrence wins.
                switch (_name) {
                    case "name": {
                        name = this.nameAdapter.read(jsonReader);
                        continue;
                    }
                    case "id": {
                        id = this.idAdapter.read(jsonReader);
                        continue;
                    }
                    case "address_line_1": {
                        addressLine1 = this.addressLine1Adapter.read(jsonReader);
                        continue;
                    }
                    case "address_line_2": {
                        addressLine2 = this.addressLine2Adapter.read(jsonReader);
                        continue;
                    }
                    case "city": {
                        city = this.cityAdapter.read(jsonReader);
                        continue;
                    }
                    case "state_or_province": {
                        state = this.stateAdapter.read(jsonReader);
                        continue;
                    }
                    case "postal_code": {
                        postalCode = this.postalCodeAdapter.read(jsonReader);
                        continue;
                    }
                    case "latitude": {
                        // Unboxed from the Double the delegate returns; the NULL check above means
                        // it is not null here.
                        latitude = this.latitudeAdapter.read(jsonReader);
                        continue;
                    }
                    case "longitude": {
                        longitude = this.longitudeAdapter.read(jsonReader);
                        continue;
                    }
                    case "account_id": {
                        accountId = this.accountIdAdapter.read(jsonReader);
                        continue;
                    }
                    case "ownership": {
                        ownership = this.ownershipAdapter.read(jsonReader);
                        continue;
                    }
                    case "primary_email": {
                        primaryEmail = this.primaryEmailAdapter.read(jsonReader);
                        continue;
                    }
                    case "location_alternate_email_1": {
                        alternateEmail1 = this.alternateEmail1Adapter.read(jsonReader);
                        continue;
                    }
                    case "location_alternate_email_2": {
                        alternateEmail2 = this.alternateEmail2Adapter.read(jsonReader);
                        continue;
                    }
                    case "location_alternate_email_3": {
                        alternateEmail3 = this.alternateEmail3Adapter.read(jsonReader);
                        continue;
                    }
                    case "location_alternate_email_4": {
                        alternateEmail4 = this.alternateEmail4Adapter.read(jsonReader);
                        continue;
                    }
                    case "map_url": {
                        mapUrl = this.mapUrlAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys have their whole value skipped, nested objects and arrays
                    // included, so extra fields do not stop the parse; control then falls out of
                    // the switch to the next pass of the loop.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace. For example, id: g1, latitude: 12.5, extra: [1] yields
            // id g1, latitude 12.5, longitude 0.0 and null for every other String, with extra
            // dropped.
            jsonReader.endObject();
            // read itself does no check for required keys, so a document without id or account_id
            // reaches this call with those arguments null; whatever the superclass constructor
            // enforces on null arguments applies here.
            return new AutoValue_GeofenceJson(
                    name,
                    id,
                    addressLine1,
                    addressLine2,
                    city,
                    state,
                    postalCode,
                    latitude,
                    longitude,
                    accountId,
                    ownership,
                    primaryEmail,
                    alternateEmail1,
                    alternateEmail2,
                    alternateEmail3,
                    alternateEmail4,
                    mapUrl);
        }
    }
}
