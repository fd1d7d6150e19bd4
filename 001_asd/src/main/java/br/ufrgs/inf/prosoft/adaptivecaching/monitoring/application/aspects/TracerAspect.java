package br.ufrgs.inf.prosoft.adaptivecaching.monitoring.application.aspects;

import br.ufrgs.inf.prosoft.adaptivecaching.monitoring.application.annotation.AdaptiveCaching;
import br.ufrgs.inf.prosoft.adaptivecaching.monitoring.application.annotation.ComponentScan;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Arrays;

import org.aspectj.lang.ProceedingJoinPoint;

public class TracerAspect {
    private static final TracerAspect TRACER = new TracerAspect();

    private static final StackWalker STACK = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    /**
     * The one tracer that all woven classes share
     */
    public static TracerAspect aspectOf() {
        return TRACER;
    }

    /**
     * Pointcut test: the calling class is a component of a running application
     */
    public static boolean anyCall() {
        return isComponent(STACK.getCallerClass());
    }

    /**
     * True when a class annotated @AdaptiveCaching stands on the call stack and its @ComponentScan
     * lists the package of the advised class.
     */
    public static boolean isComponent(Class<?> advised) {
        // This checks the whole stack, so it is true only while a method of an @AdaptiveCaching
        // class is still running below the call. An annotated class without @ComponentScan never
        // matches.
        return STACK.walk(frames -> frames.map(StackWalker.StackFrame::getDeclaringClass)
                .filter(type -> type.isAnnotationPresent(AdaptiveCaching.class))
                .map(type -> type.getAnnotation(ComponentScan.class))
                .anyMatch(scan -> scan != null && Arrays.asList(scan.value()).contains(advised.getPackageName())));
    }

    /**
     * Around advice: runs the call and prints it with its arguments and the value it returned
     */
    public Object aroundMethods(ProceedingJoinPoint joinPoint) {
        Object result = proceed(joinPoint);
        // Printed after the call returns, so the method's own output comes before this line.
        System.out.println(joinPoint + " args " + Arrays.toString(joinPoint.getArgs()) + " returned " + result);
        return result;
    }

    /**
     * Proceeds with the advised call; the woven methods declare no checked exception, so one is
     * passed on wrapped, unchecked ones as they are.
     */
    public static Object proceed(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new UndeclaredThrowableException(e);
        }
    }
}
