/*
 * Tests a Clojure proxy class of rx.Subscriber by evaluating Clojure snippets that pair an
 * expected value with a computed one. Each test hands both to check, which binds shared fixtures
 * and compares the two with Clojure equality.
 */
package rx.lang.clojure.core.proxy$rx;

import static org.junit.Assert.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.Util;
import java.util.List;
import org.junit.Test;

public class SubscriberProxyTest
{
  /** Evaluates "expected actual" beside a log, f (logs its arguments, returns 7), proxies s and t, e and p. */
  static void check(String expectedAndActual)
  {
    // The log holds f's argument lists, whose first item is the proxy itself, and the counts
    // requested of p, in call order.
    List<?> v = (List<?>)Clojure.var("clojure.core", "load-string").invoke(
        "(do (import '[rx.lang.clojure.core.proxy$rx Subscriber$ff19274a] 'rx.Producer 'rx.subscriptions.CompositeSubscription)"
        + " (let [log (atom []) f (fn [& a] (swap! log conj a) 7) s (Subscriber$ff19274a.) t (Subscriber$ff19274a.) e (Exception.)"
        + " p (reify Producer (request [_ n] (swap! log conj n)))] [" + expectedAndActual + "]))");
    assertTrue(v.get(0) + " expected, got " + v.get(1), Util.equiv(v.get(0), v.get(1)));
  }

  @Test
  public void callbacks()
  {
    // Without an onNext mapping, t throws UnsupportedOperationException.
    check("[[s 1] [s e] [s] :none] (do (init-proxy s {\"onNext\" f \"onError\" f \"onCompleted\" f})"
        + " (.onNext s 1) (.onError s e) (.onCompleted s)"
        + " (conj @log (try (.onNext t 1) (catch UnsupportedOperationException _ :none))))");
  }

  @Test
  public void onStartAndSetProducer()
  {
    // Unmapped, setProducer requests Long/MAX_VALUE; a proxy wrapping s forwards to s's mapped
    // setProducer, logging [s p] twice; proxy-super requests Long/MAX_VALUE again.
    check("[Long/MAX_VALUE [s] [s p] [s p] Long/MAX_VALUE] (do (.onStart s) (.setProducer s p)"
        + " (init-proxy s {\"onStart\" f \"setProducer\" f}) (.onStart s) (.setProducer s p)"
        + " (.setProducer (Subscriber$ff19274a. s) p)"
        + " (update-proxy s {\"setProducer\" (fn [this p] (proxy-super setProducer p))}) (.setProducer s p) @log)");
  }

  @Test
  public void objectMethods()
  {
    // Unmapped t keeps Object's identity equals, hashCode and toString, and clone throws.
    check("[\"S\" 7 true true false (System/identityHashCode t) true :none]"
        + " (do (init-proxy s {\"toString\" (fn [_] \"S\") \"hashCode\" f \"equals\" (fn [_ o] (= o 1))})"
        + " [(str s) (.hashCode s) (.equals s 1) (.equals t t) (.equals t s) (.hashCode t)"
        + " (.endsWith (str t) (Integer/toHexString (.hashCode t)))"
        + " (try (.clone t) (catch CloneNotSupportedException _ :none))])");
  }

  @Test
  public void mappings()
  {
    // update-proxy merges into the init-proxy map, but on t, never given mappings, throws
    // NullPointerException.
    check("[{\"a\" 1 \"b\" 2} :npe] [(proxy-mappings (update-proxy (init-proxy s {\"a\" 1}) {\"b\" 2}))"
        + " (try (update-proxy t {}) (catch NullPointerException _ :npe))]");
  }

  @Test
  public void constructors()
  {
    // a and its wrapper share c, so both read unsubscribed; s does not.
    check("[true true false Subscriber$ff19274a] (let [c (CompositeSubscription.) a (Subscriber$ff19274a. c)]"
        + " (.unsubscribe c) [(.isUnsubscribed a) (.isUnsubscribed (Subscriber$ff19274a. a)) (.isUnsubscribed s)"
        + " (class (binding [*ns* (create-ns 'rx.lang.clojure.core)] (eval '(clojure.core/proxy [rx.Subscriber] []))))])");
  }
}
