// De Telegraaf: hides the cookie wall, so that the page can be read in the app.
(function () {
    var wall = document.querySelector('.cookie-wall');
    if (wall) {
        wall.style.display = 'none';
    }
})();
