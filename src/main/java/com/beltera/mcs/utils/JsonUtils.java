package com.beltera.mcs.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;

/**
 * JSON text to and from maps: objects become maps, arrays lists, numbers Integer, Long or Double.
 */
public class JsonUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final TypeReference<Map<String, Object>> MAP_TYPE = new TypeReference<Map<String, Object>>() {
    };

    private JsonUtils() {
    }

    /** The map a JSON object text stands for; throws when the text is no JSON object. */
    public static Map<String, Object> fromJson(String json) throws IOException {
        return MAPPER.readValue(json, MAP_TYPE);
    }

    /** The map a JSON object text stands for; null for blank text, throws when it is no JSON object. */
    public static Map<String, Object> toMap(String json) throws IOException {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return fromJson(json);
    }

    /** The map a JSON object text stands for; null for blank or malformed text. */
    public static Map<String, Object> parseJson(String json) {
        try {
            return toMap(json);
        } catch (IOException e) {
            return null;
        }
    }

    /** The JSON text of a value (maps, lists, beans); null when it can't be written. */
    public static String toJson(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            return null;
        }
    }
}
