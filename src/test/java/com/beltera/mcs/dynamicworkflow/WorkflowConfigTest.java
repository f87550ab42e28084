package com.beltera.mcs.dynamicworkflow;

import static org.junit.Assert.assertTrue;

import com.beltera.mcs.dynamicworkflow.core.model.WorkflowConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A workflow's configuration, built with the page definitions read from the app's assets. */
@RunWith(RobolectricTestRunner.class)
public class WorkflowConfigTest {

    @Test
    public void configWithoutAPageAssetIsBuiltWithNoPages() {
        // the page asset's name is hidden, so no asset opens
        WorkflowConfig config = WorkflowConfig.createBuilder(RuntimeEnvironment.getApplication())
                .start("Activate")
                .setTitle("Activate")
                .setBaseUrl("base")
                .setLabel("label")
                .setApiHost("https://127.0.0.1")
                .setViewClass(Object.class)
                .build();

        assertTrue(config.getPages().isEmpty());
    }
}
