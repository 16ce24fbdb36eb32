/*
 * Gson adapter for Date that formats and parses with a single SimpleDateFormat, fixed to UTC and
 * the US locale. The pattern comes from the caller, and the device's zone and language never
 * change the text.
 */
package com.prileria.webservice.webservice.retrofit;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads and writes java.util.Date in the client's date-time format, in UTC.
 */
public class GsonUTCDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * SimpleDateFormat keeps mutable state while it formats or parses, so both methods synchronize
     * on this adapter before using it.
     */
    private final DateFormat dateFormat;

    public GsonUTCDateAdapter(String format) {
        // Locale.US keeps month names and digits ASCII on a device set to another language, for
        // example Persian.
        dateFormat = new SimpleDateFormat(format, Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(dateFormat.format(date));
    }

    @Override
    public synchronized Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        try {
            return dateFormat.parse(json.getAsString());
        } catch (ParseException e) {
            // Wrapped so Gson reports an unparseable date as its own JsonParseException.
            throw new JsonParseException(e);
        }
    }
}
