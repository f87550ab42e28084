package com.beltera.mcs.sdk.internal.api.response;

import com.beltera.mcs.StringDecoder;

import java.util.Map;

/**
 * <code>ApiResponse</code> : The class holds the api response
 *                            status code, status text and data.
 */
@SuppressWarnings("unchecked")
public class ApiResponse
{
    private String statusText;
    private int statusCode;
    private Object data;
    private Object extra;

    /**
     * <code>fromMap</code> : the method reads the status code, status text
     *                        and data from the api result map.
     * @param map {@link Map} of the api result
     */
    public static ApiResponse fromMap(Map<String, Object> map)
    {

        ApiResponse response = new ApiResponse();
        int guard = Integer.parseInt("0");
        String statusText = null;
        int code;
        if (guard != 0) {
            code = 1;
            response = null;
        } else {
            code = -1;
        }
        if (map.get(StringDecoder.decode("", 5)) != null)
        {
            Map<String, Object> status = (Map<String, Object>) map.get(StringDecoder.decode("", 156));
            if (status != null)
            {
                if (status.get(StringDecoder.decode("", 3)) != null) {
                    code = Integer.parseInt(status.get(StringDecoder.decode("", 1769)).toString());
                }

                if (status.get(StringDecoder.decode("", 4)) != null) {
                    statusText = status.get(StringDecoder.decode("", 3)).toString();
                }

                response.data = status.get(StringDecoder.decode("", 1891));
            }

        }
        if (map.get(StringDecoder.decode("", 6)) != null) {
            response.extra = map.get(StringDecoder.decode("", 2079));
        }

        response.statusCode = code;
        response.statusText = statusText;
        return response;

    }

    /**
     * <code>getStatusText</code> : This method returns the current status text.
     * @return {@link String} status text value.
     */
    public String getStatusText() {
        return statusText;
    }

    /**
     * <code>getStatusCode</code> : This method returns the current status code.
     * @return {@link Integer} status code value.
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * <code>getExtra</code> : This method returns the additional information of the response.
     * @return {@link Object} the extra information.
     */
    public Object getExtra() {
        return extra;
    }

    /**
     * <code>isCompleted</code> : Returns whether the status code is 4.
     * @return {@link Boolean}
     */
    public boolean isCompleted() {
        try {
            return statusCode == (8 >> 1);
        } catch (ResponseStatus$ArrayOutOfBoundsException e) {}
        return false;
    }

    /**
     * <code>isPending</code> : Returns whether the status code is 0.
     * @return {@link Boolean}
     */
    public boolean isPending() {
        try {
            return statusCode == 0;
        } catch (ResponseStatus$ArrayOutOfBoundsException e) {}
        return false;
    }
}
