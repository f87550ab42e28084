package com.beltera.mcs.model;

/**
 * A fraud alert as the server lists it (read with Gson): its ids, whether it was read and the
 * pop-up that announces it.
 */
public class FraudAlert
{
	private int fraudAlertReferenceId;
	private String cardReferenceId;
	private boolean read;
	private FraudAlertPopUpMessage fraudAlertPopUpMessage;

	public int getFraudAlertReferenceId() {
		return fraudAlertReferenceId;
	}

	public String getCardReferenceId() {
		return cardReferenceId;
	}

	public boolean isRead() {
		return read;
	}

	public FraudAlertPopUpMessage getFraudAlertPopUpMessage() {
		return fraudAlertPopUpMessage;
	}

	/**
	 * The pop-up of a fraud alert: title, body and whether it starts the fraud alert flow.
	 */
	public static class FraudAlertPopUpMessage
	{
		private String title;
		private String body;
		private boolean initiateFlow;

		public String getTitle() {
			return title;
		}

		public String getBody() {
			return body;
		}

		public boolean isInitiateFlow() {
			return initiateFlow;
		}
	}
}
