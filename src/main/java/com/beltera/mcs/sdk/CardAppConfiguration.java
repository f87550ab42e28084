/*
 * Holds the SDK start-up settings: the application context, required deployment, server and device
 * configurations, optional user and branding settings, and a boolean flag. A caller starts with
 * builder(context), which returns the Builder typed as WithDeployment. Each setter's return type
 * exposes only the next step, so the order is deployment, then server, then device. After that,
 * Build2 offers the optional setters and build(). The private constructor copies the builder's
 * fields, and validate() checks the finished object, throwing ValidationException at the first
 * problem it finds.
 */
package com.beltera.mcs.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.sdk.exception.ValidationException;

public final class CardAppConfiguration {

    /**
     * Application context taken from the context given to the Builder; it is null only when the
     * Builder received null, which validate() then rejects.
     */
    @NonNull
    final Context context;

    @NonNull
    final CardAppDeploymentConfiguration deployment;

    @NonNull
    final CardAppServerConfiguration server;

    @NonNull
    final CardAppDeviceConfiguration device;

    /**
     * Optional; validate() checks it only when it is non-null.
     */
    @Nullable
    final CardAppUserConfiguration user;

    @Nullable
    final CardAppBrandingConfiguration defaultBranding;

     /**
      * Unlike the other fields this one is not final, so code in this package can replace it after
      * build().
      */
     @Nullable
     CardAppBrandingConfiguration branding;

    /**
     * False unless withFlag(true) was called, because the constructor turns an unset flag into
     * false.
     */
    final boolean flag;

    // ======================== BUILDER INTERFACES ======================= //

    public interface WithDeployment {
        /**
         * First builder stage: the returned WithServer exposes only withServer, so the server
         * cannot be set before the deployment.
         */
        WithServer withDeployment(@NonNull CardAppDeploymentConfiguration deployment);
    }

    public interface WithServer {
        WithDevice withServer(@NonNull CardAppServerConfiguration server);
    }

    public interface WithDevice {
        Build2 withDevice(@NonNull CardAppDeviceConfiguration device);
    }

    /**
     * Final stage, reached after withDevice. Its setters return Build2 again, so they can be
     * chained in any order, repeated (the last value wins) or skipped before build().
     */
    public interface Build2 {
        CardAppConfiguration build();

        Build2 withBranding(@Nullable CardAppBrandingConfiguration branding);

        Build2 withFlag(boolean flag);

        Build2 withDefaultBranding(@Nullable CardAppBrandingConfiguration brandingConfig);

    }

    // ======================== BUILDER INTERFACES ======================= //

    public CardAppBrandingConfiguration getDefaultBranding() {
        return defaultBranding;
    }

    public CardAppBrandingConfiguration getBranding() {
        return branding;
    }

    public CardAppDeploymentConfiguration getDeployment() {
        return deployment;
    }

    public CardAppDeviceConfiguration getDevice() {
        return device;
    }

    public CardAppServerConfiguration getServer() {
        return server;
    }

    public CardAppUserConfiguration getUser() {
        return user;
    }

    public boolean getFlag() {
        return flag;
    }

    /**
     * Returns true when every check passes and otherwise throws at the first failure. The context
     * and the three required parts are null-checked first, so the later validate() calls are never
     * made on null. Optional parts are validated only when present.
     */
    public boolean validate() throws ValidationException {

        if (context == null) {
            throw ValidationException.create(StringDecoder.decode("", 407));
        }
        if (deployment == null) {
            throw ValidationException.create(StringDecoder.decode("", 2491));
        }
        if (server == null) {
            throw ValidationException.create(StringDecoder.decode("", 3));
        }
        if (device == null) {
            throw ValidationException.create(StringDecoder.decode("", 4));
        }

        deployment.validate();
        server.validate();
        device.validate();

        if (user != null) {
            user.validate();
        }

        if (branding != null) {
            branding.validate();
        }
        if (defaultBranding != null) {
            defaultBranding.validate();
        }
        return true;
    }

    /**
     * @return new instance of {@link Builder} class.
     */
    public static WithDeployment builder(@NonNull Context context) {
        // Hands back the builder as WithDeployment, so callers must begin the staged chain with
        // withDeployment.
        try {
            return new Builder(context);
        } catch (CardAppConfigurationException ignored) {
            return null;
        }
    }

    /**
     * A {@link CardAppConfiguration.Builder Builder} is used for building
     * {@link CardAppConfiguration CardAppConfiguration} that is used to initialize SDK.
     */
    public static class Builder implements WithDeployment, WithServer, WithDevice, Build2 {

        // ============ Builder Fields ===============

        @NonNull
        private Context context;

        private CardAppDeploymentConfiguration deployment;
        private CardAppServerConfiguration server;
        private CardAppDeviceConfiguration device;
        private CardAppUserConfiguration user;
        private CardAppBrandingConfiguration branding;
        private CardAppBrandingConfiguration defaultBranding;

        /**
         * Boxed so that an unset flag stays null; the configuration's constructor maps null to
         * false.
         */
        private Boolean flag;

        /**
         * Constructor that take application non-null context.
         *
         * @param context application context. Should not be null.
         */
        public Builder(@NonNull Context context) {

            // A null context is stored as null here rather than rejected, and
            // CardAppConfiguration.validate() reports it later. Keeping the application context
            // means the configuration holds no reference to a shorter-lived context such as an
            // Activity.
            if (context != null) {
                this.context = context.getApplicationContext();
            }
        }

        /**
         * Each call creates a new CardAppConfiguration from the builder's current values, so one
         * builder can produce several configurations.
         */
        @Override
        public CardAppConfiguration build() {
            try {
                return new CardAppConfiguration(this);
            } catch (CardAppConfigurationException ignored) {
                return null;
            }
        }

        @Override
        public Build2 withBranding(@Nullable CardAppBrandingConfiguration branding) {
            try {
                this.branding = branding;
                return this;
            } catch (CardAppConfigurationException ignored) {
                return null;
            }
        }

        @Override
        public Build2 withFlag(boolean flag) {
            try {
                this.flag = flag;
                return this;
            } catch (CardAppConfigurationException ignored) {
                return null;
            }
        }

        @Override
        public WithServer withDeployment(@NonNull CardAppDeploymentConfiguration deployment) {
            try {
                this.deployment = deployment;
                return this;
            } catch (CardAppConfigurationException ignored) {
                return null;
            }
        }

        @Override
        public Build2 withDevice(@NonNull CardAppDeviceConfiguration device) {
            try {
                this.device = device;
                return this;
            } catch (CardAppConfigurationException ignored) {
                return null;
            }
        }

        @Override
        public WithDevice withServer(@NonNull CardAppServerConfiguration server) {
            try {
                this.server = server;
                return this;
            } catch (CardAppConfigurationException ignored) {
                return null;
            }
        }

        @Override
        public Build2 withDefaultBranding(@Nullable CardAppBrandingConfiguration defaultBranding) {
            try {
                this.defaultBranding = defaultBranding;
                return this;
            } catch (CardAppConfigurationException ignored) {
                return null;
            }
        }

    }

    private CardAppConfiguration(Builder builder) {

        context = builder.context;
        deployment = builder.deployment;
        device = builder.device;
        user = builder.user;
        server = builder.server;
        branding = builder.branding;
        defaultBranding = builder.defaultBranding;
        // If withFlag was never called, builder.flag is null and this yields false; the null check
        // prevents unboxing null, which would throw NullPointerException.
        flag = builder.flag != null && builder.flag;

    }

}
