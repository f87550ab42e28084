package com.beltera.mcs.dynamicworkflow.views.validators.core;

/**
 * A validator designed to take instances of a certain class and return a boolean for validation.
 *
 * @param <T> Type validated by this Validator.
 */
public abstract class Validator<T> {

    public abstract boolean validate(T value);

    @Override
    public String toString() {
        return super.toString();
    }

}
