package com.beltera.mcs.dcs.api.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.http.RawResponseRequest;
import com.beltera.mcs.logger.AppLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public class DcsMultipartRequest extends RawResponseRequest {
	private Response.ErrorListener errorListener;
	private Response.Listener<NetworkResponse> successListener;
	private Map<String, String> headers, params;
	private List<Map<String,Part>> parts;

	protected List<Map<String, Part>> getParts() {
		return parts == null ? null : parts;
	}

	/**
	 * POJO class for a file to upload as part of a multipart upload.
	 */
	public static class Part {
		private String name;
		private byte[] data;
		private String fileName;
		
		byte[] getData() {
			return this.data;
		}

		String getName() {
			return this.name;
		}

		String getFileName() {
			return this.fileName;
		}

		public Part() {
			
		}
		public Part(String name, byte[] data, String fileName) {
			this.name = name;
			this.data = data;
			this.fileName = fileName;
		}
	}

	private static final String BOUNDARY = StringLookup.lookup(3, "") + System.currentTimeMillis();
	private static final String CONTENT_TYPE = StringLookup.lookup(4, "") + BOUNDARY;

	/**
	 * Constructs a new DcsMultipartRequest.
	 * 
	 * @param method  The request method
	 * @param url  Url to upload to
	 * @param parts  List of maps of part name to file data to include in the request
	 * @param params  Map of additional parameters to include in the request
	 * @param headers  Map of custom headers to include in the request 
	 * @param successListener  The method to run on a successful request
	 * @param errorListener  The method to run if the request fails
	 */
	public DcsMultipartRequest(
			int method,
			String url, 
			List<Map<String, Part>> parts, 
			Map<String, String> params,
			Map<String, String> headers,  
			Response.Listener<NetworkResponse> successListener,
			Response.ErrorListener errorListener) 
	{
		super(method, url, successListener, errorListener);
		this.successListener = successListener;
		this.errorListener = errorListener;
		this.headers = headers;
		this.parts = parts;
		this.params = params;
	}

	private void writePart(DataOutputStream dos, Part part, String fieldName) throws IOException {
		//write the starting boundary for the part
		dos.writeBytes(StringLookup.lookup(369, "") + BOUNDARY + StringLookup.lookup(-20, ""));

		//write the part header with the field name and the part's name
		dos.write((StringLookup.lookup(3, "") 
				+ fieldName 
				+ StringLookup.lookup(4, "") + part.getName()
				+ "" + StringLookup.lookup(6, "")).getBytes(getParamsEncoding()));

		//write the file name
		if(part.getFileName() != null && !part.getFileName().trim().isEmpty())
			dos.write((StringLookup.lookup(110, "") + part.getFileName() + StringLookup.lookup(221, "")).getBytes(getParamsEncoding()));
		
		dos.writeBytes(StringLookup.lookup(217, ""));

		//write the contents of the file
		int bytesAvailable;
		byte[] buffer;
		int maxBufferSize = 1024*1024;

		ByteArrayInputStream fileInputStream = new ByteArrayInputStream(part.getData());
		bytesAvailable = fileInputStream.available(); 
		int bufferSize = Math.min(bytesAvailable, maxBufferSize);
		buffer = new byte[bufferSize];

		int bytesRead = fileInputStream.read(buffer, 0,bufferSize);
		while (bytesRead > 0) {
			dos.write(buffer, 0, bufferSize);
			bytesAvailable = fileInputStream.available();
			bufferSize = Math.min(bytesAvailable, maxBufferSize);
			bytesRead = fileInputStream.read(buffer, 0, bufferSize);
		}

		//finish the part
		dos.writeBytes(StringLookup.lookup(5, ""));
	}

	private void writeTextParts(DataOutputStream dos, Map<String, String> params, String encoding) throws IOException {
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				writeTextPart(dos, entry.getKey(), entry.getValue(), encoding);
			}
		} catch (UnsupportedEncodingException uee) {
			AppLogger logger = new AppLogger();
			logger.error(StringDecoder.decode("", 55*31), StringDecoder.decode("", 29*11) + encoding + StringDecoder.decode("", 608/198) + uee.getMessage());
		}
	}

	private void writeFileParts(DataOutputStream dos, Map<String, Part> parts) throws IOException {
		for (Map.Entry<String, Part> part : parts.entrySet()) {
			writePart(dos, part.getValue(), part.getKey());
		}
	}
	
	private void writeTextPart(DataOutputStream dos, String name, String value, String encoding) throws IOException {
		//write the starting boundary for the part
		dos.writeBytes(StringLookup.lookup(125, "") + BOUNDARY + StringLookup.lookup(1479, ""));

		//write the part header with the field name
		dos.writeBytes(StringLookup.lookup(208, "") + name + "" + StringLookup.lookup(12, ""));
		dos.writeBytes(StringLookup.lookup(287, ""));
		dos.writeBytes(StringLookup.lookup(-16, ""));
		dos.write((value + StringLookup.lookup(1035, "")).getBytes(encoding));
	}

	/**
	 * Handles parsingNetworkResponse for the request
	 */
	@Override
	protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
		try {
			return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			return Response.error(new ParseError(e));
		}
	}

	/**
	 * Handles delivery for the success response for the request
	 */
	protected void deliverSuccess(NetworkResponse response) {
		successListener.onResponse(response);
	}

	/**
	 * Handles delivery for the error response for the request
	 */
	@Override
	public void deliverError(VolleyError error) {
		errorListener.onErrorResponse(error);
	}

	/**
	 * Handle a response we've received
	 */
	@Override
	protected void deliverResponse(NetworkResponse response) {
		deliverSuccess(response);
	}

	/**
	 * Constructs the body for the request
	 */
	@Override
	public byte[] getBody() throws AuthFailureError {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);

		try {
			Map<String, String> params = getParams();

			if (params != null && params.size() > 0) {
				writeTextParts(dataOutputStream, params, getParamsEncoding());
			}

			for (Map<String,Part> part: getParts()) {
				// Build the full data stream
				if (part != null && part.size() > 0) {
					writeFileParts(dataOutputStream, part);
				}
			}

			dataOutputStream.writeBytes(StringDecoder.decode("", 87) + DcsMultipartRequest.BOUNDARY + StringDecoder.decode("", 6) + StringDecoder.decode("", 1845));
		} catch (IOException e1) {
			AppLogger logger = new AppLogger();
			logger.error(StringDecoder.decode("", 49*27), e1.getMessage());
		}

		return byteArrayOutputStream.toByteArray();
	}

	/**
	 * Gets the content type of the request
	 */
	@Override
	public String getBodyContentType() {
		return CONTENT_TYPE;
	}


	/**
	 * Gets the headers for the request
	 */
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return headers != null ? headers : super.getHeaders();
	}

	/**
	 * Gets the parameters for the request
	 */
	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return params != null ? params : super.getParams();
	}

}
