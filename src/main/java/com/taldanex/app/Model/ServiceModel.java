package com.taldanex.app.Model;

/**
 * One entry of the service list; the name is what the list shows, filters and opens by.
 */
public class ServiceModel {

    String name;

    /**
     * The name must be one ExampleAdapter's click chain knows, or tapping it opens nothing.
     */
    public ServiceModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
