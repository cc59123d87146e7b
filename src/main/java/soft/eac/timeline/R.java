package soft.eac.timeline;

public final class R {
  private R() {}
}
