package br.ufrgs.inf.prosoft.adaptivecaching.cachemanager.aspects;

import br.ufrgs.inf.prosoft.adaptivecaching.monitoring.application.aspects.TracerAspect;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.aspectj.lang.ProceedingJoinPoint;

public class CacherAspect {
    private static final CacherAspect CACHER = new CacherAspect();

    private static final StackWalker STACK = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    /**
     * The value each call, known by its method and arguments, last returned
     */
    private final Map<List<Object>, Object> lastResults = new HashMap<>();

    /**
     * The calls answered from lastResults, once two in a row returned equal values
     */
    private final Set<List<Object>> cached = new HashSet<>();

    /**
     * The one cacher that all woven classes share
     */
    public static CacherAspect aspectOf() {
        return CACHER;
    }

    /**
     * Pointcut test: the same calls as the tracer's, components of a running application
     */
    public static boolean cacheableCalls() {
        // The class that invoked this test is taken as the advised class.
        return TracerAspect.isComponent(STACK.getCallerClass());
    }

    /**
     * Around advice: proceeds until the call has returned equal values twice in a row, then answers
     * from the cache
     */
    public Object aroundMethods(ProceedingJoinPoint joinPoint) {
        // The key is the long signature plus the arguments as a list, so arguments match by equals
        // and an array argument matches only the same array.
        List<Object> call = List.of(joinPoint.getSignature().toLongString(), Arrays.asList(joinPoint.getArgs()));
        if (cached.contains(call)) {
            return lastResults.get(call);
        }
        Object result = TracerAspect.proceed(joinPoint);
        // containsKey keeps a first null result from counting as a repeat. For example, 2 then 2
        // marks the call cached, and the third call never proceeds.
        if (lastResults.containsKey(call) && Objects.equals(lastResults.get(call), result)) {
            cached.add(call);
        }
        // The entry is written after the comparison, so it holds the previous result while being
        // checked.
        lastResults.put(call, result);
        return result;
    }
}
