// Stand-in for the reactive library's CompositeSubscription: only what rx.Subscriber calls.
package rx.subscriptions;

public class CompositeSubscription
{
  private volatile boolean unsubscribed;

  /**
   * Only sets the flag, while the library's class also unsubscribes every subscription added to
   * it.
   */
  public void unsubscribe()
  {
    unsubscribed = true;
  }

  public boolean isUnsubscribed()
  {
    return unsubscribed;
  }
}
