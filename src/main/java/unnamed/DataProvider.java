package unnamed;

/**
 * Implementations dispatch a candidate, build a handler for it, or open a session for a request.
 */
public interface DataProvider {
  void dispatch(Candidate candidate);

  CandidateHandler createHandler(Candidate candidate);

  ProviderSession createSession(SessionRequest request);
}
