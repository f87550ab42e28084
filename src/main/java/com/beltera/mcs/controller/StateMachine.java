/*
 * Holds a short state and fires the matching listener callback each time the state is set: 0
 * resume, 1 connect, 2 error with null, 3 disconnect, any other value nothing.
 */
package com.beltera.mcs.controller;

import com.beltera.mcs.interfaces.ServiceCallbacks;

public class StateMachine {

	private short state = -1;


	private ServiceCallbacks listener;

	/**
	 * setState runs before listener is assigned, so the initial state fires no callback.
	 */
	public StateMachine(ServiceCallbacks listener, short state) {
		setState(state);

		this.listener = listener;
	}

	private void dispatchState() {
		try {
			if (listener == null) {
				return;
			}

			switch (state) {
			case 0:
				listener.onResume2();
				break;
			case 1:
				listener.onConnect();
				break;
			case 2:
				listener.onError2(null);
				break;
			case 3:
				listener.onDisconnect();
				break;
			default:
				break;

			}
		} catch (ControllerState$ParseException e) {
		}
	}

	/**
	 * Setting the same state again fires its callback again, because nothing checks for a change.
	 */
	public void setState(short state) {
		try {
			this.state = state;
			dispatchState();

		} catch (ControllerState$ParseException e) {
		}
	}

}
