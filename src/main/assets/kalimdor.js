// Kalimdor container script: injected into every page; the container calls
// kalimdor.dispatch({method, id}) for lifecycle events (onAppBecome, onAppShow,
// onAppHide, onPageEnter) and window.KalimdorContainerOnReady() once injected.
// A page listens with document.addEventListener('kalimdor:' + method, ...)
// and may define its own KalimdorContainerOnReady.
(function () {
  if (window.kalimdor) {
    return;
  }
  window.kalimdor = {
    dispatch: function (invocation) {
      document.dispatchEvent(new CustomEvent('kalimdor:' + invocation.method, { detail: invocation }));
    }
  };
  if (!window.KalimdorContainerOnReady) {
    window.KalimdorContainerOnReady = function () {
      document.dispatchEvent(new CustomEvent('kalimdor:ready'));
    };
  }
})();
