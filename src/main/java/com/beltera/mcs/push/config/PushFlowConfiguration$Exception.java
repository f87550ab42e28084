package com.beltera.mcs.push.config;

/**
 * Signals that a flow has not been configured correctly.
 *
 */
@SuppressWarnings("serial")
public class PushFlowConfiguration$Exception extends RuntimeException {

}
