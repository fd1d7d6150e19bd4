/*
 * Wraps lala2Advised so the caching aspect can run it; run reads the instance and join point from
 * the stored state.
 */
package asd;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class Lala2AdvisedClosure extends AroundClosure {
    public Lala2AdvisedClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        return Lala.lala2Advised(((Lala) super.state[0]), ((JoinPoint) super.state[1]));
    }
}
