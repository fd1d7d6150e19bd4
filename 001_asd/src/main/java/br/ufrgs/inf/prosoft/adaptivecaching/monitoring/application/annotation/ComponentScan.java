/*
 * Runtime type annotation listing the packages whose classes the tracer and cacher advise.
 */
package br.ufrgs.inf.prosoft.adaptivecaching.monitoring.application.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the packages of the application's components.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ComponentScan {
    /**
     * Compared by exact package name, so subpackages don't match.
     */
    String[] value();
}
