package com.meltarix.portal.helper;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.lang.annotation.Annotation;

/**
 * Loads the annotation classes that JSON mapping and the REST interfaces read by reflection, once, on
 * the main thread, before any worker thread reads them. Loading an annotation class for the first
 * time from several threads at once can fail on some Android runtimes.
 */
public final class AnnotationBugFixHelper {

    /** The annotations read by reflection at run time; naming each class here loads it. */
    private static final Class<?>[] ANNOTATION_CLASSES = {
            JsonProperty.class, JsonIgnoreProperties.class, JsonInclude.class, JsonCreator.class,
            GET.class, POST.class, PUT.class, PATCH.class, DELETE.class, Path.class, Query.class,
            Body.class, Header.class, Headers.class, Url.class,
    };

    private AnnotationBugFixHelper() {
    }

    /**
     * Links every listed annotation class now; returns how many of them are annotation types (all of
     * them, unless a library changed).
     */
    public static int loadAnnotationClasses() {
        int loaded = 0;
        for (Class<?> annotationClass : ANNOTATION_CLASSES) {
            if (annotationClass.isAnnotation() && Annotation.class.isAssignableFrom(annotationClass)) {
                loaded++;
            }
        }
        return loaded;
    }
}
